/*
 * Base binding exposing a FrameLayout and a RelativeLayout as final fields that the subclass
 * constructor fills once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class FrameRelativeBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final FrameLayout frameContainer;
    public final RelativeLayout relativeContainer;

    public FrameRelativeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer,
            RelativeLayout relativeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
    }

    public static FrameRelativeBaseBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.activity_main with no parent and wraps it in FlContainerBinding with a
        // null binding component. The views in activity_main must match FlContainerBinding's
        // casts, or construction throws a ClassCastException.
        return new FlContainerBinding(null, inflater.inflate(R.layout.activity_main, null, false));
    }
}
