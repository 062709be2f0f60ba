/*
 * Base binding whose constructor takes a TextView, a SpinKitView and an ImageView but keeps only
 * the TextView, as statusText; the other two are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoadingBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final TextView statusText;

    public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView statusText,
            SpinKitView progressView,
            ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
    }
}
