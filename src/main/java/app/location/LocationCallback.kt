/*
 * Handles one location fix for LocationHelper. It stores the coordinates on the helper, geocodes
 * and saves the address, and then stops both helper listeners. Code 1 also runs widgetCallback,
 * code 0 passes no callback, and any other code ignores the fix.
 */
package app.location

import android.location.Location
import android.location.LocationListener

class LocationCallback(private val provider: Int, private val helper: LocationHelper) : LocationListener {
    override fun onLocationChanged(location: Location) {
        when(provider) {
            0 -> {
                println("LocationListener")

                helper.mLongtude = location.longitude
                helper.mLatitude = location.latitude

                // 좌표 값으로 주소 구해오기
                LocationHelper.saveAddress(helper, helper.mLongtude, helper.mLatitude)
                LocationHelper.stopUpdates(helper, null)
            }
            1 -> {
                helper.mLongtude = location.longitude
                helper.mLatitude = location.latitude

                // 좌표 값으로 주소 구해오기
                LocationHelper.saveAddress(helper, helper.mLongtude, helper.mLatitude)
                // widgetCallback is lateinit, so it must be assigned before a code-1 listener gets
                // a fix, or reading it throws.
                LocationHelper.stopUpdates(helper, helper.widgetCallback)
            }
        }
    }
}
