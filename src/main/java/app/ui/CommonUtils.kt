/*
 * Helpers for screen code that check runtime state and report back to the user. The location check
 * shows a toast and opens the app's system settings page when fine location is not granted, and
 * returns whether it was granted. The network check reads the active network's transports. The
 * list extension walks up from its first view to find the stored binding and then launches the
 * grade UI update on the main dispatcher.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.binding.HomeFragmentBinding
import app.home.MiseGradeUiUpdate
import com.seltelix.airmise.AirMiseApp
import com.seltelix.airmise.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun checkLocationPermission(ctx: Context): Boolean{
    val locationPermission: Int =
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
    if (locationPermission != PackageManager.PERMISSION_GRANTED) { // 위치 권한없을 시
        var msg: String = ctx.getString(R.string.permission_always)
        // The "always" message goes only to the debug log, and the user sees the shorter
        // permission message.
        if (AirMiseApp.debuggable) Log.d("AppWidget", msg)
        msg = ctx.getString(R.string.permission)
        showToast(ctx, msg)
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse( "package:" + ctx.getPackageName() )
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK is required because ctx may not be an Activity, such as a widget's context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        ctx.startActivity(intent)

        return false
    } else {
        return true
    }
}

internal fun showToast(ctx: Context, msg: String) {
    // Posting to the main dispatcher lets callers on background threads show a toast.
    CoroutineScope(Dispatchers.Main).launch { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }
}

@Suppress("DEPRECATION")
internal fun isNetworkAvailable(ctx: Context): Boolean {
    val connectivityManager =
        ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Network capabilities are used from API 23 on, and older devices fall back to NetworkInfo.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // SDK가 Marshmallow(23) 이상일 때
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let {
                // Only Wi-Fi, cellular or Ethernet count as available, so a network with only
                // another transport yields false.
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        } ?: false
    } else {
        // SDK가 Marshmallow 미만일 때
        connectivityManager.activeNetworkInfo?.run {
            when (this.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        } ?: false
    }
}

/**
 * Runs MiseGradeUiUpdate for the screen binding that holds these views: the switch is restored
 * from the preferences and only the matching grade panel is shown.
 */
@Suppress("UNCHECKED_CAST")
fun List<TextView>.miseGradeUiUpdate(ctx: Context) {
    var view: View? = first()
    // The tag sits on the root of the bound layout, so parents are climbed until one carries it.
    while (view != null && view.getTag(R.id.dataBinding) == null) view = view.parent as? View
    // The function returns quietly when no ancestor holds a HomeFragmentBinding.
    val binding = view?.getTag(R.id.dataBinding) as? HomeFragmentBinding ?: return
    CoroutineScope(Dispatchers.Main).launch(block = MiseGradeUiUpdate(binding, null, ctx) as suspend CoroutineScope.() -> Unit)
}
