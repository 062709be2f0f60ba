/*
 * Binding for the list_item_yebo row. The public constructor maps the root's views once with
 * mapBindings. The private constructor casts them into the ImageView, LinearLayout and TextView
 * the parent expects and keeps the root ConstraintLayout. It registers itself on the root under
 * R.id.dataBinding, sets the pending flag and requests a rebind. executeBindings() clears that
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class RegionBinding extends AbstractRegionBinding {

    /**
     * Slot 0 is the root, and ll_yebo, tv_region and iv_region take slots 1 to 3, so mapBindings
     * needs 4 slots. The constructor therefore casts bindings[3] to the ImageView, bindings[1] to
     * the LinearLayout and bindings[2] to the TextView. A new id here needs the next slot number
     * and a larger count.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_yebo, 1);
        sViewsWithIds.put(R.id.tv_region, 2);
        sViewsWithIds.put(R.id.iv_region, 3);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public RegionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    // the layout's views are mapped once and handed over here
    private RegionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0 marks the binding as pending. hasPendingBindings() reports true until
        // executeBindings() resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
