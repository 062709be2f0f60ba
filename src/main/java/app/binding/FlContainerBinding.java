/*
 * Binds a layout whose RelativeLayout root contains a FrameLayout with id fl_container. The
 * constructor maps the tree into two slots and hands the FrameLayout (slot 1) and the root (slot
 * 0) to FrameRelativeBaseBinding. It then records itself on the root and requests a rebind;
 * dirtyFlags stays nonzero until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class FlContainerBinding extends FrameRelativeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
    }
    public long dirtyFlags = -1L;

    public FlContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }
    private FlContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        // relativeContainer is slot 0, the root. Its plain tag is cleared, while the binding goes
        // under the separate R.id.dataBinding key.
        this.relativeContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
