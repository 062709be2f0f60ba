package com.seltelix.airmise.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.widgetutil.WidgetUpdateUtil
import com.seltelix.airmise.R

/**
 * Started by the widget's refresh control: locates the user and refreshes the widget's readings.
 */
class UpdateService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From O on, a service started with startForegroundService must go to the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            startForeground(1, Notification.Builder(this, CHANNEL).setSmallIcon(R.drawable.ic_refresh)
                .setContentTitle(getString(R.string.app_name)).build())
        }
        WidgetUpdateUtil.refreshWidget(this)
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL = "widget"
    }
}
