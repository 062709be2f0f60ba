/*
 * Runs the data layer against the local stub server under Robolectric, in three stages. First, the
 * view model's suspend calls turn a keyword into a road address, then coordinates, then the
 * nearest station's readings and three-day forecasts. Second, AirInfoManager saves readings and
 * locality into SharedPreferences and then starts MainActivity. Last, each Retrofit callback is
 * handed an error or empty response directly, to check which ones store a placeholder and reopen
 * the main screen and which ones end without effect. The manager's work answers on other threads,
 * so those tests drive the main looper with waitUntil until the expected effects appear.
 */
package app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.adapter.AddressAdapter
import app.airquality.AddressFinder
import app.airquality.AddressStationCallback
import app.airquality.AirCallback
import app.airquality.AirInfoCallback
import app.airquality.AirInfoManager
import app.airquality.JusoListCallback
import app.airquality.JusoSaveCallback
import app.airquality.NearestStationCallback
import app.airquality.Pm10ForecastCallback
import app.airquality.Pm25ForecastCallback
import app.viewmodel.AirmiseViewModel
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity
import com.seltelix.airmise.retrofit2.APIClient
import com.seltelix.airmise.retrofit2.Ent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * Robolectric supplies working SharedPreferences, intents and dialogs, so saved values and started
 * activities can be read back through shadowOf(app).
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh view model.
     */
    private val vm = AirmiseViewModel()

    @Before
    fun setUp() {
        // Stub.start is backed by a lazy property, so the server starts once per JVM and sets the
        // airmise.baseUrl property; later calls return the same server.
        Stub.start()
    }

    @Test
    fun keywordLeadsToNearestStationReadingsAndForecast() = runBlocking {
        // The search is asked for page 1 with 10 results per page, and only the first match's road
        // address is checked.
        assertEquals("서울특별시 중구 세종대로 110 (태평로1가)", vm.searchAddress("세종대로 110", 1, 10).results.juso[0].roadAddr)
        val ent = vm.getAddressToXY("세종대로 110")
        assertEquals(Ent(953931.14, 1951880.98), ent)
        // getAirInfo gives a station name and reading pair, or null when the station has no
        // readings, as the next test shows; the double bang fails the test on null.
        val (station, reading) = vm.getAirInfo(ent)!!
        assertEquals("중구", station)
        // Six reading fields are compared as one list, so a single failure message shows every
        // mismatch.
        assertEquals(listOf("2024-05-01 15:00", "53", "23", "70", "2", "도시대기"),
            with(reading) { listOf(dataTime, pm10Value, pm25Value, khaiValue, pm10Grade, mangName) })

        // With only a date, getYeboInfo returns the PM10 forecast; passing "PM25" switches the
        // code. Three items cover the given day and the two days after it.
        val pm10 = vm.getYeboInfo("2024-05-01").response.body.items
        assertEquals(listOf("2024-05-01", "2024-05-02", "2024-05-03"), pm10.map { it.informData })
        // informGrade is a comma-joined list of "region : grade" entries, so only its leading part
        // is checked.
        assertTrue(pm10[0].informGrade.startsWith("서울 : 보통,제주 : 보통,"))
        val pm25 = vm.getYeboInfo("2024-05-01", "PM25").response.body.items[0]
        assertEquals("PM25", pm25.informCode)
        assertTrue(pm25.informGrade.startsWith("서울 : 좋음,"))
    }

    @Test
    fun emptySearchThrowsAndStationWithoutReadingsGivesNull() = runBlocking {
        assertEquals(emptyList<Any>(), vm.searchAddress("없는길 999", 1, 10).results.juso)
        // getAddressToXY reads the first search result, so an empty list surfaces as
        // IndexOutOfBoundsException. assertThrows takes a blocking lambda, hence the inner
        // runBlocking.
        assertThrows(IndexOutOfBoundsException::class.java) { runBlocking { vm.getAddressToXY("없는길 999") } }
        // 석사동 (강원) is the nearest station here and has no readings.
        assertNull(vm.getAirInfo(Ent(1020500.0, 1985500.0)))
    }

    @Test
    fun airInfoManagerSavesNearestStationReadingsAndOpensMain() {
        val manager = AirInfoManager(app, false)
        // Starts asynchronous calls for the nearest station; its effects appear only after later
        // looper turns.
        manager.findNearestStation(953931.14, 1951880.98, "서울특별시 중구 세종대로 110", "서울특별시", "중구", "태평로1가")
        // Each pass idles the main looper until a start is recorded; nextStartedActivity then
        // consumes it, so the later check sees only the second start.
        val intent = shadowOf(app).run { waitUntil { peekNextStartedActivity() != null }; nextStartedActivity }
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The default passed is true, so only an explicit false extra passes.
        assertEquals(false, intent.getBooleanExtra("searchChk", true))
        val air = app.getSharedPreferences("airInfo", Context.MODE_PRIVATE)
        assertEquals(listOf("중구", "도시대기", "2024-05-01 15:00", "53", "23", "70"),
            listOf("stationName", "mangName", "dataTime", "pm10Value", "pm25Value", "khaiValue").map { air.getString(it, null) })
        val location = app.getSharedPreferences("location", Context.MODE_PRIVATE)
        assertEquals(listOf("중구", "태평로1가"), listOf(location.getString("sggNm", null), location.getString("emdNm", null)))

        // The locality path: forecasts plus the nearest station, saved with searchChk true.
        manager.fetchLocationAir(1151114.33, 1684757.77, "부산광역시", "해운대구", "우동")
        // Each forecast is saved into its own preference file whose "size" entry counts the stored
        // days.
        val fore = listOf("forePM10_3", "forePM25_3").map { app.getSharedPreferences(it, Context.MODE_PRIVATE) }
        // The activity start and the two forecast saves finish in no fixed order, so the wait
        // covers all three.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null && fore.all { it.getInt("size", 0) == 3 } }
        assertEquals(true, shadowOf(app).nextStartedActivity.getBooleanExtra("searchChk", false))
        // The locality path overwrites the earlier readings with those of station 좌동.
        assertEquals(listOf("좌동", "32", "8"), listOf("stationName", "pm10Value", "pm25Value").map { air.getString(it, null) })
        // This path stores the locality under "thoroughfare", where the address path used "emdNm".
        assertEquals(listOf("해운대구", "우동"), listOf(location.getString("sggNm", null), location.getString("thoroughfare", null)))
        // Region lines are stored under lowercase region keys, such as "busan" for the "부산 : "
        // entry.
        assertTrue(app.getSharedPreferences("forePM10_1", Context.MODE_PRIVATE).getString("busan", "")!!.startsWith("부산 : "))
    }

    @Test
    fun errorAnswersAndEmptyListsTakeTheFailurePath() {
        val manager = AirInfoManager(app, false)
        // The call is never executed; each callback is invoked directly with a prepared Response.
        val call = APIClient.getClient().getAirForecast("key", 1, 1, "2024-05-01", "PM10", "json")
        // A 500 status makes the response unsuccessful, so its body is null and only the error
        // body holds text.
        val error = Response.error<String>(500, ResponseBody.create(null, "server error"))
        // A successful answer whose station list is empty, for the branch that finds no station.
        val noStation = Response.success("""{"list":[]}""")
        val air = app.getSharedPreferences("airInfo", Context.MODE_PRIVATE)
        // Readings and the nearest station by locality: the placeholder is stored and the main screen opens.
        for (failing in listOf<() -> Unit>(
            { AirCallback(manager, "서울", "중구", "태평로1가").onResponse(call, error) },
            { AirInfoCallback(manager, "중구", "태평로1가", "중구").onResponse(call, error) },
            { NearestStationCallback(manager, Ref.ObjectRef(), "서울특별시", "중구", "태평로1가").onResponse(call, error) },
            { NearestStationCallback(manager, Ref.ObjectRef(), "서울특별시", "중구", "태평로1가").onResponse(call, noStation) })) {
            // The station name is seeded first, so the following assertion proves that the
            // callback overwrote it.
            air.edit().putString("stationName", "중구").commit()
            failing()
            assertEquals(app.getString(R.string.not_info_text), air.getString("stationName", null))
            // Consuming each start keeps one iteration's activity from satisfying the next one.
            assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("searchChk", false))
        }
        // The nearest station by address, the forecasts and an address search without a match end quietly.
        AddressStationCallback(manager, Ref.ObjectRef(), "", "서울특별시", "중구", "태평로1가").onResponse(call, error)
        AddressStationCallback(manager, Ref.ObjectRef(), "", "서울특별시", "중구", "태평로1가").onResponse(call, noStation)
        Pm10ForecastCallback(manager).onResponse(call, error)
        Pm25ForecastCallback(manager).onResponse(call, error)
        val juso = app.getSharedPreferences("juso", Context.MODE_PRIVATE)
        // A result with totalCount "0" and no juso entries must leave the juso preferences
        // unwritten.
        JusoSaveCallback(AddressFinder(app), Ref.ObjectRef(), juso.edit(), juso)
            .onResponse(call, Response.success("""{"results":{"common":{"errorMessage":"정상","totalCount":"0"},"juso":[]}}"""))
        // A null here shows that none of the five callbacks above started an activity.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(juso.contains("roadAddr"))
        // The address list: the progress dialog closes.
        val progress = Dialog(Robolectric.setupActivity(Activity::class.java)).apply { show() }
        JusoListCallback(AddressFinder(app), AddressAdapter(), progress).onResponse(call, error)
        assertFalse(progress.isShowing)
    }
}
