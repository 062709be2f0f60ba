/*
 * Binds a layout with a LinearLayout root and eleven TextViews found through the id table. The
 * constructor maps the tree into a twelve-slot array, passes slots 1 to 11 to DustInfoBaseBinding
 * and keeps the root as mboundView0. It then registers itself on the root and requests a rebind,
 * after which executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class DustInfoBinding extends DustInfoBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 11 in table order. Slot 0 is reserved for the root, which has
        // no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_addr, 1);
        sViewsWithIds.put(R.id.tv_dialog_station, 2);
        sViewsWithIds.put(R.id.tv_dialog_mang, 3);
        sViewsWithIds.put(R.id.tv_dialog_date_time, 4);
        sViewsWithIds.put(R.id.tv_dialog_khai, 5);
        sViewsWithIds.put(R.id.tv_dialog_pm10, 6);
        sViewsWithIds.put(R.id.tv_dialog_pm25, 7);
        sViewsWithIds.put(R.id.tv_dialog_no2, 8);
        sViewsWithIds.put(R.id.tv_dialog_o3, 9);
        sViewsWithIds.put(R.id.tv_dialog_co, 10);
        sViewsWithIds.put(R.id.tv_dialog_so2, 11);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public DustInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven table ids plus index 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }
    private DustInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters come in a fixed order that differs from the slot order, so
        // each index here is picked by id. For example, tvDialogAddr gets slot 1 (tv_dialog_addr),
        // tvDialogCo gets slot 10 (tv_dialog_co) and tvDialogDateTime gets slot 4
        // (tv_dialog_date_time).
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
