/*
 * Base for dialog bindings; it exposes a frame container, OK and cancel TextViews and a ScrollView
 * as final fields that the subclass constructor assigns once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class DialogBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final FrameLayout frameContainer;
    public final TextView cancelText;
    public final TextView okText;
    public final ScrollView scrollView;

    public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer,
            TextView cancelText,
            TextView okText,
            ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.cancelText = cancelText;
        this.okText = okText;
        this.scrollView = scrollView;
    }

    public static DialogBaseBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.dialog_cancel with no parent and wraps it in AdDialogBinding. The
        // returned root is detached, so the caller must add it to a window or view.
        return new AdDialogBinding(null, inflater.inflate(R.layout.dialog_cancel, null, false));
    }
}
