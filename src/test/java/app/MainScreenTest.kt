/*
 * Drives MainActivity and its home fragment against the stub server, with consent and the saved
 * keyword "세종대로" preset before each test. open builds and resumes the activity with or without a
 * network, and loaded waits until the nearest station's data, the last forecast list and the ad
 * helper have all settled. The tests cover the readings and grades shown, the values saved and the
 * widget broadcast, offline behaviour, forecast lists and ads, the grade switch and its restore,
 * pull to refresh, section toggles, and the back and exit dialog.
 */
package app

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.home.HomeFragment
import app.home.SearchFragment
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The main screen's jobs, with the address "세종대로" saved: its nearest station is 중구. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Stub.start()
        // The location keyword is the saved address the home screen loads its nearest station
        // from.
        app.getSharedPreferences("permission", 0).edit().putBoolean("agree", true).commit()
        app.getSharedPreferences("location", 0).edit().putString("keyword", "세종대로").commit()
    }

    /**
     * Without a network, the active network info is set to null so the app's connectivity check
     * fails; setup runs create, start and resume.
     */
    private fun open(network: Boolean = true): MainActivity {
        if (network) connectWifi(app)
        else shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    }

    private fun home(activity: MainActivity) = activity.fm.findFragmentByTag("HomeFragment") as HomeFragment

    private fun loaded(activity: MainActivity): HomeFragment {
        val fragment = home(activity)
        // Waiting on all three keeps later assertions from racing the background calls and the ad
        // overlay.
        waitUntil { fragment.binding.textStationName.text.contains("중구") && fragment.binding.recyclerTodayPm25Yebo.adapter != null && !activity.adHelper.isShowing }
        return fragment
    }

    @Test
    fun savedAddressShowsNearestStationReadingsAndSavesThem() {
        val activity = open()
        with(loaded(activity).binding) {
            assertEquals("측정시간 2024-05-01 15:00", textDateTime.text.toString())
            assertEquals("측정망 도시대기", textMangName.text.toString())
            assertEquals("53㎍/㎥", textPm10Value.text.toString())
            assertEquals("0.006ppm", textSo2Value.text.toString())
            // Order is KHAI, PM10, PM2.5, SO2, CO, O3, NO2 on the detailed scale: PM10 53 lies
            // between 50 and 75, so it is 나쁨; PM2.5 23 lies between 20 and 25, so it is 보통.
            assertEquals(listOf("보통", "나쁨", "보통", "상쾌", "상쾌", "좋음", "좋음"),
                listOf(textKhaiGrade, textPm10Grade, textPm25Grade, textSo2Grade, textCoGrade, textO3Grade, textNo2Grade).map { it.text.toString() })
            // equal PM grades make PM2.5 the headline
            assertEquals("보통", textAir.text.toString())
            // Background and status bar share the headline's color.
            assertEquals(app.getColor(R.color.background_normal), (layoutBackground.background as ColorDrawable).color)
            assertEquals(app.getColor(R.color.background_normal), activity.window.statusBarColor)
            assertEquals(R.drawable.bad, shadowOf(imagePm10.drawable).createdFromResId)
        }
        val airInfo = app.getSharedPreferences("airInfo", 0)
        // Every value is saved as a string, the isCriteria flag included.
        assertEquals(listOf("70", "53", "23", "0.021", "false"),
            listOf("khaiValue", "pm10Value", "pm25Value", "o3Value", "isCriteria").map { airInfo.getString(it, "") })
        // After saving, the app broadcasts a widget update action.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.seltelix.airmise.WIDGET_UPDATE" })
    }

    @Test
    fun withoutNetworkOnlyTheToastShows() {
        val fragment = home(open(network = false))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.network_enabled), ShadowToast.getTextOfLatestToast())
        // No station text and no forecast adapter show that nothing loaded without a network.
        assertEquals("", fragment.binding.textStationName.text.toString())
        assertEquals(null, fragment.binding.recyclerTodayYebo.adapter)
    }

    @Test
    fun forecastListsImagesAndBannerAdsLoad() {
        // With no saved keyword the station text stays empty, yet the forecasts still load.
        app.getSharedPreferences("location", 0).edit().clear().commit()
        val activity = open()
        val binding = home(activity).binding
        waitUntil { binding.recyclerAfterTomorrowPm25Yebo.adapter != null && binding.forecastImage6.drawable != null }
        listOf(binding.recyclerTodayYebo, binding.recyclerTomorrowYebo, binding.recyclerAfterTomorrowYebo,
            binding.recyclerTodayPm25Yebo, binding.recyclerTomorrowPm25Yebo, binding.recyclerAfterTomorrowPm25Yebo)
            .forEach { assertEquals(19, it.adapter!!.itemCount) }
        assertEquals(View.VISIBLE, binding.tvAfterTomarrowYebo.visibility)
        val row = binding.recyclerTodayYebo.getChildAt(0)
        val label = row.findViewById<TextView>(R.id.tv_region).text.toString()
        assertTrue(label.startsWith("서울 : "))
        // The icon follows the grade word in the row label: 좋음 maps to good, 보통 to normal,
        // anything else to bad.
        val icon = if (label.contains("좋음")) R.drawable.good else if (label.contains("보통")) R.drawable.normal else R.drawable.bad
        assertEquals(icon, shadowOf(row.findViewById<android.widget.ImageView>(R.id.iv_region).drawable).createdFromResId)
        assertEquals("", binding.textStationName.text.toString())
        // Both banners become visible once their AdView reports onAdLoaded.
        assertEquals(View.VISIBLE, binding.midAdView.visibility)
        assertEquals(View.VISIBLE, binding.bottomAdView.visibility)
    }

    @Test
    fun gradeSwitchRegradesMovesHighlightAndIsRestored() {
        val activity = open()
        val binding = loaded(activity).binding
        // The switch starts checked, which selects the detailed scale.
        assertTrue(binding.gradeSwitch.isChecked)
        assertEquals(View.VISIBLE, binding.whoGradeContent.visibility)
        binding.gradeSwitch.performClick()
        // Idling runs the work the click posted before the saved state is read.
        shadowOf(activity.mainLooper).idle()
        val switch = app.getSharedPreferences("switch", Context.MODE_PRIVATE)
        assertFalse(switch.getBoolean("isSwitch", true))
        assertFalse(switch.getBoolean("isChecked", true))
        assertEquals(app.getString(R.string.switch_air_text), binding.textWho.text.toString())
        // Regraded on four steps, PM10 53 falls between 30 and 80 and becomes 보통, where the
        // detailed scale gave 나쁨.
        assertEquals("보통", binding.textPm10Grade.text.toString())
        assertEquals(View.VISIBLE, binding.airGradeContent.visibility)
        assertEquals(View.GONE, binding.whoGradeContent.visibility)
        val margin = app.resources.getDimension(R.dimen.grade_margin_bottom).toInt()
        // Only the second of the four grade markers, the 보통 step, gets the bottom margin.
        assertEquals(listOf(0, margin, 0, 0), listOf(binding.fourGrade1, binding.fourGrade2, binding.fourGrade3, binding.fourGrade4)
            .map { (it.layoutParams as LinearLayout.LayoutParams).bottomMargin })

        // A new activity reads the saved switch and opens on the four-step view.
        val reopened = loaded(open())
        shadowOf(activity.mainLooper).idle()
        assertFalse(reopened.binding.gradeSwitch.isChecked)
        assertEquals(View.VISIBLE, reopened.binding.airGradeContent.visibility)
        assertEquals(View.GONE, reopened.binding.whoGradeContent.visibility)
    }

    @Test
    fun pullToRefreshReloadsAndStopsTheSpinnerWithoutReloadingAds() {
        val activity = open()
        val binding = loaded(activity).binding
        // The ad is hidden first, so the final check shows that refresh does not make it visible
        // again.
        binding.midAdView.visibility = View.GONE
        // Readings are cleared, so the "53" checked afterwards can only come from the reload.
        app.getSharedPreferences("airInfo", 0).edit().clear().commit()
        // Setting isRefreshing does not call the listener, so the private mListener field is read
        // by reflection and invoked directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        binding.swipeContainer.isRefreshing = true
        (listener.get(binding.swipeContainer) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !binding.swipeContainer.isRefreshing }
        assertEquals("53", app.getSharedPreferences("airInfo", 0).getString("pm10Value", ""))
        assertEquals(View.GONE, binding.midAdView.visibility)
    }

    @Test
    fun infoTogglesOpenAndCloseTheirSections() {
        val binding = home(open()).binding
        val toggles = listOf(binding.firstButton to binding.mainInfoContent, binding.secondButton to binding.pm10ForecastContent,
            binding.thirdButton to binding.pm25ForecastContent, binding.fourthButton to binding.imageContent)
        val arrows = listOf(binding.firstArrow, binding.secondArrow, binding.thirdArrow, binding.fourthArrow)
        // The first click hides the section and turns its arrow 180 degrees; the second click
        // shows it again and resets the arrow to 0.
        toggles.forEachIndexed { i, (button, section) ->
            button.performClick()
            assertEquals(View.GONE, section.visibility)
            assertEquals(180f, arrows[i].rotation)
            button.performClick()
            assertEquals(View.VISIBLE, section.visibility)
            assertEquals(0f, arrows[i].rotation)
        }
    }

    @Test
    fun backShowsExitDialogWhoseButtonsCloseTheDialogOrTheApp() {
        val activity = open()
        val binding = home(activity).binding
        // The exit dialog exists only after the native ad has loaded on the main looper.
        waitUntil { activity.nativeAdsDialog != null }
        binding.navigateButton.performClick()
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.fm.fragments.any { it is SearchFragment })
        // Back first pops the search fragment and leaves the dialog closed.
        activity.onBackPressed()
        shadowOf(activity.mainLooper).idle()
        assertFalse(activity.fm.fragments.any { it is SearchFragment })
        val dialog = activity.nativeAdsDialog!!
        assertFalse(dialog.isShowing)

        // With no search fragment left, back opens the exit dialog.
        activity.onBackPressed()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.binding.frameContainer.findViewById<TextView>(R.id.ad_headline).text)
        assertEquals("취소", dialog.binding.okText.text.toString())
        // okText, labelled 취소, only dismisses the dialog; cancelText, labelled 종료, finishes the
        // activity.
        dialog.binding.okText.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertEquals("종료", dialog.binding.cancelText.text.toString())
        dialog.binding.cancelText.performClick()
        assertTrue(activity.isFinishing)
    }
}
