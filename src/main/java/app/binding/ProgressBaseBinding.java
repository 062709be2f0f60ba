/*
 * Base binding whose constructor receives a ProgressBar and a TextView but stores only the
 * TextView, as messageText. inflate wraps R.layout.dialog_progressbar, inflated without a parent,
 * in ProgressBinding with a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltelix.airmise.R;

public abstract class ProgressBaseBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final TextView messageText;

    public ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    public static ProgressBaseBinding inflate(LayoutInflater inflater) {
        return new ProgressBinding(null, inflater.inflate(R.layout.dialog_progressbar, null, false));
    }
}
