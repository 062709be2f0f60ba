/*
 * Binding base for the list_item_yebo row, holding its image and text views. inflate() inflates
 * that layout and wraps the view in a RegionBinding, which finds the views and passes them up
 * through this constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class AbstractRegionBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    static {
        INITIAL_VALUE = 0;
    }
    public final ImageView imageView;
    public final TextView textView;

    public AbstractRegionBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , LinearLayout linearLayout
        , TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Passing attachToParent as true adds the inflated row to parent. The binding is always
     * created with a null binding component.
     */
    public static AbstractRegionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RegionBinding(null, inflater.inflate(R.layout.list_item_yebo, parent, attachToParent));
    }
}
