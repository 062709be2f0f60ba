/*
 * Draws the home-screen widget from the readings stored in the "airInfo" preferences. A
 * WIDGET_UPDATE broadcast redraws every placed instance through onUpdate. A WIDGET_REFRESH
 * broadcast, sent by the widget's own refresh button, starts UpdateService instead. onUpdate
 * builds one RemoteViews from the four stored values and the isCriteria flag, points the refresh
 * button back at this provider and applies the views to the given ids, while the companion's
 * enabled flag is set by onUpdate and cleared by onDisabled.
 */
package com.seltelix.airmise.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.model.PollutantStatus
import app.ui.AirStatusKt.getGradeText
import com.seltelix.airmise.R

/**
 * Home-screen widget: shows the readings saved in "airInfo"; its refresh control starts
 * UpdateService.
 */
class AppWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the framework's own widget actions still reach onUpdate and
        // onDisabled; the two custom actions are handled after it.
        super.onReceive(context, intent)
        when (intent.action) {
            WIDGET_UPDATE -> {
                val manager = AppWidgetManager.getInstance(context)
                // Asks for the ids of all instances of this provider, so one WIDGET_UPDATE redraws
                // every placed widget.
                onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, AppWidget::class.java)))
            }
            WIDGET_REFRESH -> {
                val service = Intent(context, UpdateService::class.java).setAction(WIDGET_REFRESH)
                // UpdateService calls startForeground on O and later, which a
                // startForegroundService start requires.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(service)
                else context.startService(service)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Reflects only the ids of this call, so an update with an empty array clears the flag.
        enabled = appWidgetIds.isNotEmpty()
        val pref = context.getSharedPreferences("airInfo", Context.MODE_PRIVATE)
        val views = RemoteViews(context.packageName, R.layout.app_widget)
        // A missing key shows as empty text.
        views.setTextViewText(R.id.widget_khai_value, pref.getString("khaiValue", ""))
        views.setTextViewText(R.id.widget_pm10_value, pref.getString("pm10Value", ""))
        views.setTextViewText(R.id.widget_pm25_value, pref.getString("pm25Value", ""))
        views.setTextViewText(R.id.widget_o3_value, pref.getString("o3Value", ""))
        // isCriteria names the headline pollutant: "true" PM10, "false" PM2.5.
        views.setTextViewText(R.id.widget_status, when (pref.getString("isCriteria", "null")) {
            "true" -> getGradeText(context, pref.getString("pm10Value", ""), PollutantStatus.PM10_STATUS)
            "false" -> getGradeText(context, pref.getString("pm25Value", ""), PollutantStatus.PM25_STATUS)
            else -> context.getString(R.string.not_info_text)
        })
        // All instances share request code 0 and the same intent, so every refresh button fires
        // the same immutable broadcast back to onReceive.
        val refresh = Intent(context, AppWidget::class.java).setAction(WIDGET_REFRESH)
        views.setOnClickPendingIntent(R.id.widget_refresh,
            PendingIntent.getBroadcast(context, 0, refresh, PendingIntent.FLAG_IMMUTABLE))
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    override fun onDisabled(context: Context) {
        // Runs when the last instance is removed.
        enabled = false
    }

    companion object {
        const val WIDGET_UPDATE = "com.seltelix.airmise.WIDGET_UPDATE"
        const val WIDGET_REFRESH = "com.seltelix.airmise.WIDGET_REFRESH"

        // whether a widget is placed
        var enabled = false
    }
}
