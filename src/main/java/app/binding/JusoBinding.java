/*
 * Binding for the list_item_juso row. The public constructor maps the root's views once through
 * mapBindings. The private constructor casts the results into the parent's TextView and the root
 * ConstraintLayout, then tags the root with this binding. It marks itself dirty and requests a
 * rebind. executeBindings() clears the flags that hasPendingBindings() reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class JusoBinding extends SingleTextBinding {

    /**
     * Slot 0 of the bindings array is the root, so tv_juso takes slot 1 and mapBindings is asked
     * for 2 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_juso, 1);
    }
    /**
     * The field starts at -1, and the constructor sets it to 1 before requestRebind() runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public JusoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    // the layout's views are mapped once and handed over here
    private JusoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0 marks the binding as pending. hasPendingBindings() stays true until
        // executeBindings() clears every flag to 0.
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
