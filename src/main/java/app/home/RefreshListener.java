/*
 * Swipe-to-refresh listener that calls the home fragment's loadData() on every pull.
 */
package app.home;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public RefreshListener(HomeFragment homeFragment, Context context) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadData();
    }
}
