/*
 * Binds a layout with a LinearLayout root and two buttons found by id. The constructor maps the
 * tree into three slots and passes the cancel button (slot 2) and the OK button (slot 1) to
 * ButtonsBaseBinding, in its cancel-then-OK parameter order. It then keeps the root as
 * mboundView0, registers itself on the root and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class PDialogButtonsBinding extends ButtonsBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_p_dialog_ok, 1);
        sViewsWithIds.put(R.id.button_p_dialog_cancel, 2);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public PDialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: button_p_dialog_ok at 1, button_p_dialog_cancel at 2, and the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private PDialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Any nonzero value counts as pending; the 1 stays until executeBindings writes 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Clears the pending-binding flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }


}
