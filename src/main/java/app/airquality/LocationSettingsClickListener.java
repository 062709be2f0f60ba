/*
 * Dialog button listener that opens the system location source settings screen through the
 * presenter's context.
 */
package app.airquality;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the location source settings when the dialog's button is clicked
 */
public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final AddressFinder presenter;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The built Intent is kept on presenter.intent, replacing whatever it held before, and
        // then started from there.
        presenter.intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        presenter.intent.addCategory(Intent.CATEGORY_DEFAULT);
        presenter.context.startActivity(presenter.intent);
    }

    public LocationSettingsClickListener(AddressFinder presenter) {
        this.presenter = presenter;
    }
}
