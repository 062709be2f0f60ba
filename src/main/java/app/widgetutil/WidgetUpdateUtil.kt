/*
 * Refreshes the home-screen widget with air-quality readings for a saved search keyword. While
 * AppWidget.enabled, refreshWidget stores a callback on the LocationHelper singleton before
 * requesting a location. That callback reads "keyword" from the "location" preferences and calls
 * update. On a Default-dispatcher coroutine, update resolves the keyword to coordinates, fetches
 * air info, saves four readings and a comparison flag, then broadcasts WIDGET_UPDATE to AppWidget.
 */
package app.widgetutil

import android.content.Context
import android.content.Intent
import android.util.Log
import app.location.LocationHelper
import app.ui.PreferenceStoreKt.saveAirInfo
import app.viewmodel.AirmiseViewModel
import com.seltelix.airmise.AirMiseApp
import com.seltelix.airmise.widget.AppWidget
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WidgetUpdateUtil {
    val TAG = WidgetUpdateUtil::class.java.simpleName

    fun refreshWidget(ctx: Context) {
        if(AirMiseApp.debuggable) Log.d(TAG,"refreshWidget" )
        val lh = LocationHelper.getInstance(ctx) // 위치 정보를 갖고있는 클래스

        val listener = {
            val TAG = WidgetUpdateUtil::class.java.simpleName // WidgetUpdateUtil
            if(AirMiseApp.debuggable) Log.d(TAG, "getUserLocation")

            val pref = ctx.getSharedPreferences("location", Context.MODE_PRIVATE)
            val keyword = pref.getString("keyword", "")
            update(ctx, keyword)
        }

        if(AirMiseApp.debuggable) Log.d(LocationHelper.TAG, "widget start")

        if(AppWidget.enabled) {
            lh.widgetCallback = listener
            lh.requestLocation(lh.networkListener)
        }
    }

    fun update(context: Context, keyword: String?) {
        val vm = AirmiseViewModel() // 공공데이터 포탈에서 관측소/실시간대기 정보를 가져오는 fetcher

        // A keyword without a match or station, or a network error, ends the update; nothing is saved.
        CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {

            // A missing keyword stops here without saving or broadcasting; the callback passes ""
            // when no keyword has been saved.
            if(keyword.isNullOrEmpty()) return@launch

            val ent = vm.getAddressToXY(keyword)
            val airInfo = vm.getAirInfo(ent)
            if(AirMiseApp.debuggable) Log.d(TAG, "airInfo:$airInfo")
            if(airInfo != null) {
                val item = airInfo!!.second
                val pm10 = item.pm10Grade?.toInt()
                val pm25 = item.pm25Grade?.toInt()

                var isCriteria: Boolean? = null
                // The flag is null only when both grades are null. Otherwise it is true when pm10
                // is present and pm25 is either absent or graded higher: pm10=2 with pm25=3 gives
                // true, 3 and 3 gives false, and null with 1 gives false.
                if(pm10 != null || pm25 != null) isCriteria = pm10 != null && (pm25 == null || pm10 < pm25)

                saveAirInfo(context, "khaiValue", item.khaiValue)
                saveAirInfo(context, "pm10Value", item.pm10Value)
                saveAirInfo(context, "pm25Value", item.pm25Value)
                saveAirInfo(context, "o3Value", item.o3Value)
                // A null flag is stored as the text "null".
                saveAirInfo(context, "isCriteria", isCriteria.toString())

                val intent = Intent(context, AppWidget::class.java)
                intent.action = "com.seltelix.airmise.WIDGET_UPDATE"
                context.sendBroadcast(intent)
            }
        }
    }
}
