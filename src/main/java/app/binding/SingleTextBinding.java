package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with one exposed TextView. Each subclass maps its own slots and passes the view
 * in.
 */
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
}
