/*
 * Tests the first-run consent and permission flow, the device location lookup, the home-screen
 * widget with its refresh service, and the fallbacks of the address, coordinate and forecast
 * callbacks. The Geocoder is replaced by DeviceGeocoder, whose companion fields decide for each
 * test whether a fix resolves to an address, to nothing or to an IOException. setUp starts the
 * stub server, connects Wi-Fi, resets those fields, clears LocationHelper's singleton by
 * reflection and enables the network provider. Fixes go in through the shadow LocationManager, and
 * the main looper is idled so listeners run; work that finishes on other threads is awaited by
 * polling the preference files that app code and assertions share.
 */
package app

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.airquality.*
import app.core.LoadError
import app.dialog.PermissionDialog
import app.home.HomeFragment
import app.location.LocationHelper
import app.model.PollutantStatus
import app.ui.AirStatusKt.getGradeText
import app.util.Logger
import app.web.loader.UrlLoadFailureHandler
import app.widgetutil.WidgetUpdateUtil
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity
import com.seltelix.airmise.retrofit2.APIClient
import com.seltelix.airmise.retrofit2.Data
import com.seltelix.airmise.retrofit2.JusoData
import com.seltelix.airmise.retrofit2.Results
import com.seltelix.airmise.widget.AppWidget
import com.seltelix.airmise.widget.UpdateService
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Response
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.LocalDate
import java.util.Locale
import com.seltelix.airmise.retrofit2.Error as JusoStatus

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsentWidgetTest.DeviceGeocoder::class])
class ConsentWidgetTest {

    /** The device's geocoder: every fix lies on 세종대로, 중구, 서울특별시 (an address in the stub's data). */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * Throws the set failure if there is one; otherwise returns the single address, or an
         * empty list when address is null. The coordinates and max are ignored.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = failure?.let { throw it } ?: listOfNotNull(address)

        /**
         * Kept in the companion so the shadow and the test share them; setUp resets both before
         * every test.
         */
        companion object {
            var address: Address? = null
            var failure: IOException? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use wraps the current LocationManager.
     */
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun setUp() {
        Stub.start()
        connectWifi(app)
        DeviceGeocoder.failure = null
        DeviceGeocoder.address = Address(Locale.KOREA).apply { adminArea = "서울특별시"; subLocality = "중구"; thoroughfare = "세종대로" }
        // Nulls LocationHelper's static instance so no helper from an earlier test carries over.
        LocationHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The network provider starts enabled; tests that need it off disable it themselves.
        locations.setProviderEnabled(NETWORK_PROVIDER, true)
    }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Runs the tasks queued on the main looper, such as location listener callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The defaults serve tests that need only some fix; DeviceGeocoder answers the same whatever
     * the coordinates.
     */
    private fun fix(latitude: Double = 37.5663, longitude: Double = 126.9779) {
        locations.simulateLocation(Location(NETWORK_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })
        idle()
    }

    /** Waits until the station's readings and both forecasts are stored; clears the forecasts for the next lookup. */
    private fun awaitAir(station: String) {
        // A finished lookup leaves "seoul" in both day-1 forecast files. Clearing them afterwards
        // makes the next awaitAir wait for a fresh answer instead of passing on the old one.
        val forecasts = listOf("forePM10_1", "forePM25_1").map(::prefs)
        waitUntil { prefs("airInfo").getString("stationName", "") == station && forecasts.all { it.contains("seoul") } }
        forecasts.forEach { it.edit().clear().commit() }
    }

    /** Starts the app, taps "동의" and grants each permission the app then asks for. */
    private fun agree() {
        // No consent is stored yet, so the PermissionDialog is the latest dialog.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertEquals("동의", dialog.binding.okButton.text.toString())
        dialog.binding.okButton.performClick()
        assertTrue(prefs("permission").getBoolean("agree", false))
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // After each grant the app may ask for more. The loop grants whatever was last asked,
        // reports it granted with request code 1, and stops once the last request is fully
        // granted.
        while (true) {
            val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
            if (asked.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) break
            shadowOf(app).grantPermissions(*asked)
            activity.onRequestPermissionsResult(1, asked, IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
        }
        idle()
    }

    @Test
    fun agreeingLocatesTheUserAndTheMainScreenShowsTheirReadings() {
        agree()
        fix()
        awaitAir("중구")
        // Once the readings are in, the app starts MainActivity again with searchChk true.
        val reopened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reopened.component?.className)
        assertTrue(reopened.getBooleanExtra("searchChk", false))
        val place = prefs("location")
        // The keyword joins the admin area and the thoroughfare, leaving out the subLocality.
        assertEquals(listOf("서울특별시", "중구", "서울특별시 세종대로"), listOf("admin", "subLocality", "keyword").map { place.getString(it, "") })
        assertEquals("서울특별시 중구 세종대로 110 (태평로1가)", prefs("juso").getString("roadAddr", ""))

        val main = Robolectric.buildActivity(MainActivity::class.java, reopened).setup().get()
        val home = main.fm.findFragmentByTag(HomeFragment.TAG) as HomeFragment
        waitUntil { home.binding.textStationName.text.endsWith("중구") && !main.adHelper.isShowing }
        assertEquals("중구 태평로1가", home.binding.textAddress.text.toString())
        // The home screen shows the stored PM10 value followed by the unit.
        assertEquals("${prefs("airInfo").getString("pm10Value", "")}㎍/㎥", home.binding.textPm10Value.text.toString())
    }

    @Test
    fun refusingShowsTheToastAndClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertEquals("거부", dialog.binding.cancelButton.text.toString())
        // Refusing toasts permission_agree, finishes the activity and leaves "agree" false.
        dialog.binding.cancelButton.performClick()
        idle()
        assertEquals(app.getString(R.string.permission_agree), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertFalse(prefs("permission").getBoolean("agree", false))
    }

    @Test
    fun aPermissionDeniedOnceIsExplainedAndAskedForAgainBeforeAnyLookup() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With a rationale due, the app toasts R.string.permission and asks for
        // ACCESS_FINE_LOCATION alone again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        LocationPermissions(app, activity).requestLocation()
        idle()
        assertEquals(listOf(ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(app.getString(R.string.permission), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun locationSwitchedOffDuringTheLookupAsksOnceForTheSettings() {
        agree()
        // Off, on and off again before one idle still yield a single settings AlertDialog.
        locations.setProviderEnabled(NETWORK_PROVIDER, false)
        locations.setProviderEnabled(NETWORK_PROVIDER, true)
        locations.setProviderEnabled(NETWORK_PROVIDER, false)
        idle()
        assertEquals("위치설정을 켜주세요.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is AlertDialog })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The positive button opens the location source settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // Shown again so that the negative button can be checked to dismiss it.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun widgetShowsTheSavedReadingsAndItsRefreshFetchesThoseOfTheUsersPlace() {
        // isCriteria "true" makes the status a PM10 grade of "2".
        prefs("airInfo").edit().putString("khaiValue", "1").putString("pm10Value", "2").putString("pm25Value", "3")
            .putString("o3Value", "4").putString("isCriteria", "true").commit()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget runs onUpdate for the new id, which sets enabled.
        val id = widgets.createWidget(AppWidget::class.java, R.layout.app_widget)
        fun shown(viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId).text.toString()
        assertTrue(AppWidget.enabled)
        assertEquals(listOf("1", "2", "3", "4"), listOf(R.id.widget_khai_value, R.id.widget_pm10_value, R.id.widget_pm25_value, R.id.widget_o3_value).map(::shown))
        assertEquals(getGradeText(app, "2", PollutantStatus.PM10_STATUS), shown(R.id.widget_status))

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The click sends WIDGET_REFRESH to onReceive, which starts UpdateService; the test
        // captures that start and runs the service itself.
        widgets.getViewFor(id).findViewById<View>(R.id.widget_refresh).performClick()
        idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(UpdateService::class.java.name, start.component?.className)
        // The service's refresh waits for a fix; the fix leads to new readings being stored and
        // drawn into the widget.
        Robolectric.buildService(UpdateService::class.java, start).create().startCommand(0, 1)
        fix()
        // Polls until the PM10 text differs from the seeded "2".
        waitUntil { shown(R.id.widget_pm10_value) != "2" }
        assertEquals("서울특별시 세종대로", prefs("location").getString("keyword", ""))
        val saved = prefs("airInfo")
        assertEquals(listOf("khaiValue", "pm10Value", "pm25Value", "o3Value").map { saved.getString(it, "") },
            listOf(R.id.widget_khai_value, R.id.widget_pm10_value, R.id.widget_pm25_value, R.id.widget_o3_value).map(::shown))

        // Without network the geocoder fails: the fix ends the updates and the saved address is kept.
        DeviceGeocoder.failure = IOException("no network")
        Robolectric.buildService(UpdateService::class.java).create().startCommand(0, 1)
        fix()
        // No location request is left on the network provider: the failed geocode ended the
        // updates.
        assertTrue(locations.getLocationRequests(NETWORK_PROVIDER).isEmpty())
        assertEquals("서울특별시 세종대로", prefs("location").getString("keyword", ""))

        // A keyword without a match ends the background update quietly.
        val uncaught = mutableListOf<Throwable>()
        // Exceptions thrown on any thread during the update are collected; the previous handler is
        // put back after at most 30 waits of 100 ms.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        // The stub has no match for this keyword.
        WidgetUpdateUtil.update(app, "없는길 999")
        repeat(30) { if (uncaught.isEmpty()) Thread.sleep(100) }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun widgetRefreshWithoutProviderOrPermissionTellsTheUser() {
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget::class.java, R.layout.app_widget)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        locations.setProviderEnabled(NETWORK_PROVIDER, false)
        locations.setProviderEnabled(GPS_PROVIDER, false)
        Robolectric.buildService(UpdateService::class.java).create().startCommand(0, 1)
        idle()
        assertEquals(app.getString(R.string.geocoder_fail), ShadowToast.getTextOfLatestToast())

        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION)
        Robolectric.buildService(UpdateService::class.java).create().startCommand(0, 1)
        idle()
        assertEquals(app.getString(R.string.permission), ShadowToast.getTextOfLatestToast())
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${app.packageName}", settings.action to settings.dataString)
    }

    @Test
    fun urlLoadFailureIsLoggedAndCompletesWithNull() {
        var result: Any? = "pending"
        val error = LoadError("timeout")
        // onError hands null to the completion callback and logs one message under Logger.TAG with
        // the URL and the error.
        UrlLoadFailureHandler("http://127.0.0.1/map.png") { result = it }.onError(error)
        assertNull(result)
        assertEquals("Failed to load URL: http://127.0.0.1/map.png\n$error", ShadowLog.getLogsForTag(Logger.TAG).single().msg)
    }

    @Test
    fun failedAddressAndCoordinateRequestsFallBackToTheStoredValues() {
        // The stored juso fields are what the callbacks fall back to.
        prefs("juso").edit().putString("roadAddr", "서울특별시 강남구 테헤란로 152 (역삼동)").putLong("admCd", 1168010100)
            .putLong("rnMgtSn", 116803121022).putString("udrtYn", "0").putInt("buldMnnm", 152).putInt("buldSlno", 0)
            .putString("siNm", "서울특별시").putString("sggNm", "강남구").putString("emdNm", "역삼동").commit()
        // The finder gets an AirInfoManager so the fallback can go on to fetch readings.
        val finder = AddressFinder(app).apply { airInfo = AirInfoManager(app, false) }
        // A failed address request falls back to the stored juso values, which leads to 강남구's
        // readings.
        JusoSaveCallback(finder, Ref.ObjectRef(), prefs("juso").edit(), prefs("juso")).onFailure(null, IOException())
        awaitAir("강남구")
        // Cleared so the next awaitAir cannot pass on the earlier stationName.
        prefs("airInfo").edit().clear().commit()
        // An HTTP 500 answer takes the same fallback, which goes on to store coordinates in
        // "jusoXY".
        JusoSaveCallback(finder, Ref.ObjectRef(), prefs("juso").edit(), prefs("juso"))
            .onResponse(null, Response.error(500, ResponseBody.create(null, "server error")))
        awaitAir("강남구")
        assertEquals("959056.66", prefs("jusoXY").getString("X", ""))

        // The stored X and Y are what CoordinateCallback falls back to when its request fails,
        // which leads to 송파구.
        prefs("jusoXY").edit().putString("X", "964900.51").putString("Y", "1945978.45").commit()
        val songpa = Data(1171010200, 117103123011, "서울특별시 송파구 올림픽로 300 (신천동)", "서울특별시", "송파구", "신천동", "", "0", 300, 0)
        CoordinateCallback(finder, prefs("jusoXY").edit(), JusoData(Results(listOf(songpa), JusoStatus("정상", "1"))), prefs("jusoXY"))
            .onFailure(null, IOException())
        awaitAir("송파구")
    }

    @Test
    fun thirdForecastDayIsKeptOnlyWhenItIsTheDayAfterTomorrow() {
        val manager = AirInfoManager(app, false)
        // Enqueues one PM10 and one PM25 forecast request for the given start date and number of
        // days.
        fun forecast(from: LocalDate, days: Int = 3) = APIClient.getForecastAirClient().run {
            getAirForecast("key", 1, days, from.toString(), "PM10", "json").enqueue(Pm10ForecastCallback(manager))
            getAirForecast("key", 1, days, from.toString(), "PM25", "json").enqueue(Pm25ForecastCallback(manager))
        }
        forecast(LocalDate.now())
        // Starting today with 3 days, both day-3 files hold size 3 and an "incheon" grade.
        waitUntil { listOf("forePM10_3", "forePM25_3").all { prefs(it).getInt("size", 0) == 3 && prefs(it).contains("incheon") } }
        assertTrue(prefs("forePM10_1").getString("imageUrl1", "")!!.endsWith("/images/pm10_1.png"))
        // Starting yesterday, the third day is not the day after tomorrow, so the day-3 files end
        // up empty.
        forecast(LocalDate.now().minusDays(1))
        waitUntil { listOf("forePM10_3", "forePM25_3").all { prefs(it).all.isEmpty() } }

        // An answer with today only saves today's grades.
        listOf("forePM10_1", "forePM25_1").forEach { prefs(it).edit().clear().commit() }
        forecast(LocalDate.now(), days = 1)
        waitUntil { listOf("forePM10_1", "forePM25_1").all { prefs(it).contains("incheon") } }
    }

    @Test
    fun provinceNamesAreSentAsTheServiceSidoNames() {
        val manager = AirInfoManager(app, false)
        // "경기도" must be mapped to the service's province name before 인계동's readings can be stored.
        manager.fetchLocationAir(958448.09, 1918118.9, "경기도", "수원시", "인계동")
        awaitAir("인계동")
        // Without siNm, sggNm is the name that is mapped.
        manager.fetchLocationAir(909864.89, 1500835.95, "", "제주특별자치도", "이도동")
        awaitAir("이도동")
    }

    @Test
    fun lookupStoresANewFixUntilItsDeadlineAndThenUsesTheStoredCoordinates() {
        // With no address from the geocoder, only the stored coordinates are checked.
        DeviceGeocoder.address = null
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        // The finder gets the "location" preferences and their editor directly.
        val finder = AddressFinder(app).apply { pref = prefs("location"); edit = pref.edit() }
        // The deadline is 20 s ahead, so the next fix is stored under "longtude" and "latitude".
        finder.lastUpdateTime = System.currentTimeMillis() + 20000
        LocationUpdateTask(finder, false, manager).run()
        fix(37.5, 127.0)
        assertEquals("127.0" to "37.5", prefs("location").getString("longtude", "") to prefs("location").getString("latitude", ""))

        // The deadline has passed, so the later fix is not taken and the finder keeps 127.0 and
        // 37.5.
        finder.lastUpdateTime = 0
        LocationUpdateTask(finder, false, manager).run()
        fix(35.1, 129.0)
        assertEquals(127.0 to 37.5, finder.longitude to finder.latitude)
    }
}
