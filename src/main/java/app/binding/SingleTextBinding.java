/*
 * Binding base for a row layout with a single TextView. inflate() inflates list_item_juso into the
 * given parent and wraps it in a JusoBinding, which locates that TextView and hands it to this
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class SingleTextBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    static {
        INITIAL_VALUE = 0;
    }
    public final TextView textView;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new JusoBinding(null, inflater.inflate(R.layout.list_item_juso, parent, attachToParent));
    }
}
