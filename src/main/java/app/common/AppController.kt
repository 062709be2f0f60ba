package app.common

import android.content.Context
import app.location.LocationHelper

/**
 * Keeps the user's location current: update() asks the given LocationHelper for a fix, and its
 * listener saves the geocoded address and search keyword.
 */
class AppController(private val context: Context) {

    val current: LocationHelper
        get() = LocationHelper.getInstance(context)

    fun update(helper: LocationHelper) {
        helper.requestLocation(helper.gpsListener)
    }

    companion object {
        fun getInstance(ctx: Context) = AppController(ctx.applicationContext)
    }
}
