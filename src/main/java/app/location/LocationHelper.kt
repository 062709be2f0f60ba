/*
 * Gets a device location once and turns it into stored address keys. requestLocation picks the
 * network or GPS provider and registers a listener. When a fix arrives, LocationCallback writes
 * mLongtude and mLatitude and calls saveAddress, which geocodes the point and saves the address
 * parts and a combined keyword. Then stopUpdates removes both helper listeners and runs an
 * optional callback. getInstance hands out one shared instance.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationListener
import android.location.LocationManager
import android.text.TextUtils
import android.util.Log
import app.ui.checkLocationPermission
import app.ui.PreferenceStoreKt.saveLocation
import app.ui.showToast
import com.seltelix.airmise.AirMiseApp
import com.seltelix.airmise.R
import java.io.IOException
import java.util.Locale
import kotlin.properties.Delegates

class LocationHelper(val context: Context) {

    //=========================================================
    // 필드 값
    //=========================================================
    private var locationManager: LocationManager? = null
    /**
     * These notNull delegates throw IllegalStateException if read before a fix has set them.
     */
    var mLongtude: Double by Delegates.notNull()          // 경도
    var mLatitude: Double by Delegates.notNull()          // 위도
    lateinit var widgetCallback: () -> Unit

    /**
     * Codes 0 and 1 choose the branch LocationCallback runs. These two objects are the only
     * listeners that stopUpdates removes.
     */
    val gpsListener = LocationCallback(0, this)
    val networkListener = LocationCallback(1, this)

    companion object {
        val TAG = LocationHelper::class.java.simpleName

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: LocationHelper? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second check inside synchronized stops two threads from each creating one. The first
        // caller's context is kept, and later ctx arguments are ignored.
        fun getInstance(ctx: Context) =
            instance ?: synchronized(this) {
                instance ?: LocationHelper(ctx).also { instance = it }
            }

        /**
         * 경도와 위도로 geocoder에 위치를 요청하여
         * 요청 결과를 SharedPreferences에 저장한다.
         * @param longitude 경도
         * @param latitude  위도
         */
        fun saveAddress(helper: LocationHelper, longitude: Double, latitude: Double) {
            val geocoder = Geocoder(helper.context, Locale.getDefault())
            // Latitude goes first here, while this method takes longitude first. A geocoder failure
            // (no network or service) counts as no result.
            val addressList = try { geocoder.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
            // A null list, an empty list or a null first entry leaves every stored value
            // unchanged.
            if (addressList != null && addressList.size > 0) {
                val address = addressList[0] ?: return
                val keyWord: String

                // Example: adminArea "A", locality "B", thoroughfare "C" gives the keyword "A B
                // C". With adminArea empty it gives "B C" and "admin" is not written. With
                // locality empty it gives "A C" and "subLocality" is not written, so those keys
                // keep their earlier values.
                if (TextUtils.isEmpty(address.adminArea)) {
                    saveLocation(helper.context, "subLocality", address.locality)
                    saveLocation(helper.context, "thoroughfare", address.thoroughfare)
                    keyWord = address.locality + " " + address.thoroughfare
                } else if (TextUtils.isEmpty(address.locality)) {
                    saveLocation(helper.context, "admin", address.adminArea)
                    saveLocation(helper.context, "thoroughfare", address.thoroughfare)
                    keyWord = address.adminArea + " " + address.thoroughfare

                } else {
                    saveLocation(helper.context, "admin", address.adminArea)
                    saveLocation(helper.context, "subLocality", address.locality)
                    saveLocation(helper.context, "thoroughfare", address.thoroughfare)

                    keyWord = address.adminArea + " " + address.locality + " " + address.thoroughfare
                }

                if (AirMiseApp.debuggable)
                    Log.d(TAG, "keyWord: $keyWord")

                saveLocation(helper.context, "keyword", keyWord)
            }
        }

        /**
         * 로케이션 업데이트를 중지한다.
         * @param callback 콜백 메서드
         */
        fun stopUpdates(helper: LocationHelper, callback: (() -> Unit)?) {
            // The safe calls do nothing if requestLocation has not yet created the manager, but
            // the callback still runs.
            helper.locationManager?.removeUpdates(helper.gpsListener)
            helper.locationManager?.removeUpdates(helper.networkListener)

            callback?.let { it() }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocation(listener: LocationListener) {
        if (AirMiseApp.debuggable)
            Log.d(TAG, "getLocation")

        // 권한 체크
        if (!checkLocationPermission(context))
            // Without permission the method returns silently, with no toast and no listener
            // registered.
            return

        // 위상정보관리자 체크 - 시스템 위상정보 서비스에 접근하여 위상정보 관리자 객체를 가져온다.
        locationManager = locationManager
            ?: context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var isGPSEnabled = false
        var isNetworkEnabled = false
        locationManager?.let { locMan ->
            // 프로바이더 체크
            isGPSEnabled = locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled = locMan.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            var provider = ""
            // The network provider is used whenever it is enabled; GPS is used only when the
            // network provider is off.
            if (isNetworkEnabled) {
                if (AirMiseApp.debuggable)
                    Log.d(TAG, "isNetworkEnabled")

                // 네트워크 프로바이더 사용 가능시엔 네트워크로 부터 위치정보를 요청한다.
                provider = LocationManager.NETWORK_PROVIDER
            }
            else if (isGPSEnabled) {
                if (AirMiseApp.debuggable)
                    Log.d(TAG, "isGPSEnabled")

                // GPS 프로바이더 사용 가능시엔 GPS 로 부터 위치정보를 요청한다.
                provider = LocationManager.GPS_PROVIDER
            }
            else {
                // GPS 랑 네트워크 프로바이더 모두 꺼져있으면 에러메시지 띄운다.
                val geocoder = context.getString(R.string.geocoder_fail)
                showToast(context, geocoder)
                return
            }

            // A minTime of 0 ms and a minDistance of 1 m ask for updates as often as possible.
            // They continue until stopUpdates removes the listener, and that method removes only
            // gpsListener and networkListener.
            locMan.requestLocationUpdates(provider, 0, 1f, listener)
        }
    }
}
