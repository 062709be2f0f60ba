/*
 * Base for helpers that work through a Context: it keeps the context and offers stopping the
 * widget refresh service and showing a long toast.
 */
package app.airquality;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.seltelix.airmise.widget.UpdateService;

public abstract class BaseAirHelper {
    public final Context context;

    public BaseAirHelper(final Context mContext) {
        this.context = mContext;
    }

    /**
     * AirInfoManager calls this whenever setting up a request throws, before any reply callback
     * exists.
     */
    public final void stopUpdateService() {
        Intent anotherIntent = new Intent(this.context, UpdateService.class);
        anotherIntent.setAction("com.seltelix.airmise.WIDGET_REFRESH");
        context.stopService(anotherIntent);
    }

    public final void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_LONG).show();
    }
}
