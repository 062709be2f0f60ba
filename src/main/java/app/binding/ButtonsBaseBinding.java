/*
 * Holds the OK and cancel buttons of a button layout as final fields, set once in the constructor.
 * The static inflate builds the concrete PDialogButtonsBinding from R.layout.dialog_permission,
 * with no parent and a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final Button cancelButton;
    public final Button okButton;

    public ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton,
            Button okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    public static ButtonsBaseBinding inflate(LayoutInflater inflater) {
        return new PDialogButtonsBinding(null, inflater.inflate(R.layout.dialog_permission, null, false));
    }
}
