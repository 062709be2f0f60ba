package app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer

/** Starts the stub server once and points every client at it. */
object Stub {
    private val server by lazy {
        StubServer.start(0).also { System.setProperty("airmise.baseUrl", "http://127.0.0.1:${it.address.port}/") }
    }

    fun start() = server
}

/** Gives the device a Wi-Fi connection, as isNetworkAvailable checks it. */
fun connectWifi(ctx: Context) {
    val manager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Runs the main looper until the condition holds, while network calls answer on other threads. */
fun waitUntil(seconds: Int = 20, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $seconds s")
        Thread.sleep(20)
    }
}
