/*
 * Binds a layout with a RelativeLayout root and three views located through the id table. The
 * constructor maps the tree into four slots and passes slot 3 as the TextView, slot 2 as the
 * SpinKitView and slot 1 as the ImageView to LoadingBaseBinding. It then keeps the root as
 * mboundView0, registers itself on the root and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.seltelix.airmise.R;

public class LoadingBinding extends LoadingBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.progress_loading, 2);
        sViewsWithIds.put(R.id.app_version, 3);
    }
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: textView, progress_loading and app_version at 1 to 3, plus the root at index
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (SpinKitView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The lock keeps the 64-bit write to dirtyFlags whole and visible to hasPendingBindings on
        // other threads.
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
