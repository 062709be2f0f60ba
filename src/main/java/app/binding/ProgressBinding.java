/*
 * Binds a progress layout with a ConstraintLayout root, a ProgressBar (pg_loading) and a TextView
 * (tv_msg). The constructor maps the tree into three slots, passes slots 1 and 2 to
 * ProgressBaseBinding and keeps slot 0 as mboundView0. It then registers itself under
 * R.id.dataBinding on the root and requests a rebind, which ends with executeBindings clearing
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class ProgressBinding extends ProgressBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pg_loading, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
    }
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the two ids at 1 and 2 plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the binding is stored under the separate R.id.dataBinding
        // key on the next line.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is set under the same monitor that hasPendingBindings() and executeBindings() take,
        // so a reader on another thread sees 1 until executeBindings() runs.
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
