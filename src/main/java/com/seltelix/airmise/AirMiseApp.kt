/*
 * At startup, records whether the app is built debuggable in a static flag that CommonUtils checks
 * before its debug logging.
 */
package com.seltelix.airmise

import android.app.Application
import android.content.pm.ApplicationInfo

class AirMiseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    companion object {
        var debuggable = false
    }
}
