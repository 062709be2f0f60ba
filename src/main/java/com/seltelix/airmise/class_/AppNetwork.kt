/*
 * Records whether a network is active each time a connectivity-change broadcast arrives, writing
 * the boolean "connect" to the "network" preferences and showing a toast when there is none.
 * JusoSearchActivity registers it in onResume and removes it in onPause.
 */
package com.seltelix.airmise.class_

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast

// 네트워크의 상태값을 알려주는 BroadcastReceiver
class AppNetwork : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val pref = context?.getSharedPreferences("network", Context.MODE_PRIVATE)
        val editor = pref?.edit()
        // A null intent yields an empty action, so the check below fails and nothing is written.
        val action: String? = if (intent != null) intent.action else ""
        if(action!! == ConnectivityManager.CONNECTIVITY_ACTION && context != null) {
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if(networkInfo == null) {
                    Toast.makeText(context,"네트워크상태를 확인해주세요.", Toast.LENGTH_SHORT).show()
                    editor?.putBoolean("connect", false)
                } else {
                    editor?.putBoolean("connect", true)
                }
                editor?.apply()
            }catch(e:Exception){ e.message }
        }
    }
}
