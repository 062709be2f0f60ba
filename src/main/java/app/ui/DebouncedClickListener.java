package app.ui;

import android.view.View;

/**
 * Shared by all clicks routed through one instance, so a single listener reused on several views
 * debounces them together.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;

    // clicks within 1.5 s of the last handled one are ignored
    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict: a click exactly 1500 ms later is ignored, while one at 1501 ms
        // is handled.
        if (currentTime - lastClickTime > 1500L) {
            onDebouncedClick(view);
            lastClickTime = currentTime;
        }
    }

    public abstract void onDebouncedClick(View view);
}
