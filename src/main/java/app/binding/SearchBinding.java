/*
 * Binding for the search screen layout with an input field, a search button, a result list and an
 * empty-result message. The public constructor maps the views once through mapBindings. The
 * private constructor casts each entry and passes them to the parent constructor. It also stores
 * the root ConstraintLayout, tags the root with this binding, marks it dirty and requests a
 * rebind. executeBindings() resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelix.airmise.R;

public class SearchBinding extends SearchListBaseBinding {

    /**
     * Slot 0 holds the root, and et_search, btn_search, rv_search_list and tv_no_address take
     * slots 1 to 4, giving the 5 slots passed to mapBindings. The parent constructor takes the
     * button first, then the edit text, list and message. That order differs from the slot order,
     * so each cast picks its entry by index and must be updated when ids move.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.btn_search, 2);
        sViewsWithIds.put(R.id.rv_search_list, 3);
        sViewsWithIds.put(R.id.tv_no_address, 4);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    // the layout's views are mapped once and handed over here
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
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
