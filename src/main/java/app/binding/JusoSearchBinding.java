/*
 * Binds a layout with a LinearLayout root, a search EditText, a search Button and a ListView. The
 * constructor maps the view tree into four slots and passes slots 2, 1 and 3 to
 * JusoSearchBaseBinding, in its button, edit-text, list order. It then keeps slot 0 as
 * mboundView0, registers itself on the root and asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public class JusoSearchBinding extends JusoSearchBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // et_search_addr, bt_juso_search and listview_juso take slots 1 to 3; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_addr, 1);
        sViewsWithIds.put(R.id.bt_juso_search, 2);
        sViewsWithIds.put(R.id.listview_juso, 3);
    }
    /**
     * The -1 is overwritten with 1 in the constructor before requestRebind() runs, so
     * hasPendingBindings() is true right after construction.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;

    public JusoSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private JusoSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (ListView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding is kept under the separate R.id.dataBinding key
        // on the next line.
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
