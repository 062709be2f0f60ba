/*
 * Dialog button listener that closes the dialog it was clicked in; one shared INSTANCE suffices
 * because it keeps no state.
 */
package app.airquality;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
