/*
 * Base binding whose constructor takes eleven TextView parameters. It passes only the binding
 * component, the root and the local field count on to ViewDataBinding, and keeps none of the
 * TextViews as fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DustInfoBaseBinding extends ViewDataBinding {

    public DustInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvDialogAddr,
        TextView tvDialogCo,
        TextView tvDialogDateTime,
        TextView tvDialogKhai,
        TextView tvDialogMang,
        TextView tvDialogNo2,
        TextView tvDialogO3,
        TextView tvDialogPm10,
        TextView tvDialogPm25,
        TextView tvDialogSo2,
        TextView tvDialogStation) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
