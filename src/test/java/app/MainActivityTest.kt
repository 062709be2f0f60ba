/*
 * Launches MainActivity with a launcher intent over Wi-Fi and the stub server, waits for the ad
 * helper to close, and checks that the home fragment sits in fl_container with its main views
 * shown.
 */
package app

import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.home.HomeFragment
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherOpensMainScreenWithHomeFragment() {
        Stub.start()
        connectWifi(RuntimeEnvironment.getApplication())
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The ad helper covers the screen at start, so the main looper is driven until it closes.
        waitUntil { !activity.adHelper.isShowing }

        val fragment = activity.fm.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
        // The fragment's root view is added directly into the fl_container view.
        assertEquals(R.id.fl_container, (fragment.requireView().parent as View).id)
        with(fragment.binding) {
            assertTrue(swipeContainer.isShown)
            assertTrue(gradeSwitch.isShown)
            assertTrue(textAddress.isShown)
            assertTrue(recyclerTodayYebo.isShown)
        }
    }
}
