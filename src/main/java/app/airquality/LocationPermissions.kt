package app.airquality

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.common.AppController
import app.ui.showToast
import com.seltelix.airmise.R

class LocationPermissions(val context: Context, val activity: Activity) {

    fun requestLocation() {

        // manifest에 등록된 위치권한 목록
        var permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // SDK 29(Q: 10) 이상일 때 추가로 필요한 권한 요청
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val addPermissions = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            for (i in addPermissions.indices) {
                permissions += addPermissions[i]
            }
        }

        // 권한 확인
        for (i in permissions.indices) {
            // 현재 권한 상태 확인
            val state = ContextCompat.checkSelfPermission(context, permissions[i])

            // 권한 승인이 되지 않았다면,
            if (state != PackageManager.PERMISSION_GRANTED) {

                // 권한이 거부되었을 경우 이를 알려주거나 명분을 제공해야 하는지 확인
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    // 권한 요청
                    ActivityCompat.requestPermissions(activity, arrayOf(permissions[i]), 1)
                    // Only one permission is requested per call.
                    return
                } else {
                    // 거부된 적이 있으면 권한이 필요한 이유를 알리고 다시 요청
                    showToast(context, context.getString(R.string.permission))
                    ActivityCompat.requestPermissions(activity, arrayOf(permissions[i]), 1)
                    return
                }
            }
        }

        // 위치확인 파라미터: 측정 종료 시각(ms)
        val addressFinder = AddressFinder(context)
        // The lookup ends 20000 ms, which is 20 seconds, from now.
        addressFinder.lastUpdateTime = System.currentTimeMillis() + 20000
        // Mode 0 is Context.MODE_PRIVATE.
        val pref = addressFinder.context.getSharedPreferences("location", 0)
        addressFinder.pref = pref
        addressFinder.edit = pref.edit()
        val manager = addressFinder.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // GPS main Thread에서 작업
        Handler(Looper.getMainLooper()).post(LocationUpdateTask(addressFinder, false, manager))

        // The task is only posted, so when this runs on the main thread, the update below happens
        // before the task does.
        val controller = AppController.getInstance(context)
        controller.update(controller.current)
    }
}
