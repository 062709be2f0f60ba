// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served by the registry).
// Only the members the app's binding classes use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Maps the root to slot 0 and each descendant whose id is in idToSlot to its slot. */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count, SparseIntArray idToSlot) {
        Object[] views = new Object[count];
        views[0] = root;
        mapViews(root, idToSlot, views);
        return views;
    }

    private static void mapViews(View view, SparseIntArray idToSlot, Object[] views) {
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int n = 0; n < group.getChildCount(); n++) {
            View child = group.getChildAt(n);
            int slot = idToSlot.get(child.getId(), -1);
            if (slot >= 0) views[slot] = child;
            mapViews(child, idToSlot, views);
        }
    }

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Executes the pending bindings. */
    public abstract void executeBindings();

    /** Executes the bindings now if any are pending. */
    public void requestRebind() {
        if (hasPendingBindings()) executeBindings();
    }
}
