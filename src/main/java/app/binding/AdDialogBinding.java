/*
 * Binds a dialog layout whose root, in slot 0, is a ScrollView holding a FrameLayout and two
 * TextViews. The constructor maps the view tree into a four-slot array using the id table and
 * hands the cast slots to DialogBaseBinding. It then stores itself on the root and requests a
 * rebind. dirtyFlags, read and written under the instance lock, is what hasPendingBindings reads
 * and executeBindings zeroes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class AdDialogBinding extends DialogBaseBinding  {

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is left for the root, so the
     * ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_frame, 1);
        sViewsWithIds.put(R.id.dialog_ok, 2);
        sViewsWithIds.put(R.id.dialog_cancel, 3);
    }
    public long dirtyFlags = -1L;

    public AdDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 for the root plus the three ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private AdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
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
