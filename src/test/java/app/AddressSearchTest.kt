/*
 * Tests address search end to end under Robolectric against the stub server: the in-app
 * SearchFragment reached from the home screen, the separate JusoSearchActivity, the connectivity
 * receiver and the nearest-station callbacks. setUp starts the stub, connects Wi-Fi and stores
 * consent, so MainActivity opens straight onto the home screen. Loss of network is simulated by
 * setting the shadow ConnectivityManager's active network info to null, and the saved info is put
 * back to restore it. The number of requests launched is read from the children of the fragment's
 * view-lifecycle job, and activity results are read from toasts, started intents and the stored
 * preferences.
 */
package app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.JusoAdapter
import app.airquality.AddressStationCallback
import app.airquality.AirInfoManager
import app.airquality.NearestStationCallback
import app.binding.SearchListBaseBinding
import app.home.HomeFragment
import app.home.SearchFragment
import app.home.SearchScrollListener
import app.ui.DebouncedClickListener
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.JusoSearchActivity
import com.seltelix.airmise.activity.MainActivity
import com.seltelix.airmise.class_.AppNetwork
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the manager from the application again.
     */
    private val cm get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun setUp() {
        Stub.start()
        connectWifi(app)
        // With "agree" stored, the consent dialog is skipped and main() reaches the home fragment.
        app.getSharedPreferences("permission", 0).edit().putBoolean("agree", true).commit()
    }

    private fun main(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        // setup() runs the activity to resumed; the wait lasts until adHelper no longer reports
        // showing, so the home screen can take taps.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { a -> waitUntil { !a.adHelper.isShowing } }
    }

    private fun home(main: MainActivity) = main.fm.findFragmentByTag(HomeFragment.TAG) as HomeFragment

    /** Opens SearchFragment from the navigate icon; returns it and a search that types [text] and taps the button. */
    private fun openSearch(main: MainActivity): Pair<SearchFragment, (String) -> Unit> {
        home(main).binding.navigateButton.performClick()
        // The fragment may not be attached yet when performClick returns, so the test polls
        // fm.fragments until it is.
        waitUntil { main.fm.fragments.any { it is SearchFragment } }
        val fragment = main.fm.fragments.first { it is SearchFragment } as SearchFragment
        val b = fragment.binding as SearchListBaseBinding
        // The listener is taken from the shadow so each search can zero lastClickTime and pass the
        // debounce.
        val listener = shadowOf(b.searchButton).onClickListener as DebouncedClickListener
        // A user types and taps more than 1.5 s after the last tap.
        return fragment to { text -> b.searchEditText.setText(text); listener.lastClickTime = 0; b.searchButton.performClick() }
    }

    @Test
    fun inAppSearchPagesAndTappedRowShowsItsReadings() {
        val main = main()
        val (fragment, search) = openSearch(main)
        val b = fragment.binding as SearchListBaseBinding
        // The search fragment adds exactly one back-stack entry.
        assertEquals(1, main.fm.backStackEntryCount)

        search("시") // more than 25 addresses match: page 1 has 25 rows, page 2 the rest
        waitUntil { fragment.adapter.itemCount == 25 }
        val info = cm.activeNetworkInfo
        // The saved info is put back afterwards; while it is null, bringing the last row into view
        // must not request page 2.
        shadowOf(cm).setActiveNetworkInfo(null)
        b.resultList.scrollToPosition(24)
        // the end shows while offline: nothing is asked for
        waitUntil { (b.resultList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == 24 }
        shadowOf(cm).setActiveNetworkInfo(info)
        // mScrollListeners is a private RecyclerView field, read by reflection so the test can
        // call the single SearchScrollListener's onScrolled directly.
        val scroll = (RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }
            .get(b.resultList) as List<*>).filterIsInstance<SearchScrollListener>().single()
        // Each request the fragment launches in its view lifecycleScope is a child of this job.
        val jobs = fragment.viewLifecycleOwner.lifecycleScope.coroutineContext.job
        repeat(2) { scroll.onScrolled(b.resultList, 0, 1) } // two scroll steps before page 2 answers ask for it once
        // One child only: the second scroll step found page 2 already in flight and launched
        // nothing.
        assertEquals(1, jobs.children.count())
        waitUntil { fragment.adapter.itemCount > 25 }
        // Every roadAddr is distinct, so appending page 2 added no row twice.
        assertEquals(fragment.adapter.itemCount, fragment.adapter.jusoList.map { it.roadAddr }.distinct().size)

        search("세종대로") // a new search replaces the rows and starts again at page 1
        waitUntil { fragment.adapter.itemCount == 1 }
        val holder = b.resultList.findViewHolderForAdapterPosition(0) as JusoAdapter.JusoHolder
        assertEquals("서울특별시 중구 세종대로 110 (태평로1가)", holder.binding.textView.text.toString())

        // Tapping the row pops the search fragment and loads that address's readings on the home
        // screen.
        holder.binding.textView.performClick()
        val binding = home(main).binding
        waitUntil { binding.textStationName.text.endsWith(" 중구") && !main.adHelper.isShowing }
        // The pop leaves the back stack empty.
        assertEquals(0, main.fm.backStackEntryCount)
        assertEquals("중구 태평로1가", binding.textAddress.text.toString())
        assertTrue(binding.textPm10Value.text.endsWith("㎍/㎥"))
    }

    @Test
    fun inAppSearchSendsNothingWithoutInputOrNetworkAndShowsServiceMessage() {
        val (fragment, search) = openSearch(main())
        val b = fragment.binding as SearchListBaseBinding
        val jobs = fragment.viewLifecycleOwner.lifecycleScope.coroutineContext.job
        search("")
        val info = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        search("시")
        // Neither the empty keyword nor the offline search launched a request.
        assertEquals(0, jobs.children.count())
        shadowOf(cm).setActiveNetworkInfo(info)

        search(" ") // the service refuses a blank keyword and answers with no rows
        waitUntil { b.emptyText.visibility == View.VISIBLE }
        assertEquals("검색어가 입력되지 않았습니다.", b.emptyText.text.toString())
        // The service's message replaces the list: emptyText is visible and resultList is gone.
        assertEquals(View.GONE, b.resultList.visibility)
    }

    @Test
    fun searchScreenListsAddressesAndTappedRowOpensMainWithItsReadings() {
        // A stored keyword makes the main screen load that address's readings at start.
        app.getSharedPreferences("location", 0).edit().putString("keyword", "서울특별시 중구 세종대로").commit()
        val main = main()
        waitUntil { home(main).binding.textStationName.text.endsWith(" 중구") && !main.adHelper.isShowing }
        home(main).binding.searchButton.performClick()
        // The search button starts JusoSearchActivity, which the test builds from the captured
        // intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(JusoSearchActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(JusoSearchActivity::class.java, intent).setup().get()
        val list = activity.binding.jusoListView

        activity.binding.searchEditText.setText("중앙대로 1001")
        activity.binding.button.performClick()
        // lazyListener's value shows right after the click and is hidden once the answer is in.
        assertTrue(activity.lazyListener.value.isShowing)
        waitUntil { !activity.lazyListener.value.isShowing }
        assertEquals("부산광역시 연제구 중앙대로 1001 (연산동)", (list.getChildAt(0) as TextView).text.toString())

        // Picking a row toasts the full address, stores the station and readings in "airInfo" and
        // the district names in "location", then starts MainActivity with searchChk false.
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals("부산광역시 연제구 중앙대로 1001 (연산동)", ShadowToast.getTextOfLatestToast())
        lateinit var opened: Intent
        // The start follows the lookups, so the test polls nextStartedActivity and keeps the first
        // non-null intent.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertFalse(opened.getBooleanExtra("searchChk", true))
        assertEquals("연산동", app.getSharedPreferences("airInfo", 0).getString("stationName", null))
        assertTrue(app.getSharedPreferences("airInfo", 0).getString("pm10Value", null)!!.isNotEmpty())
        val location = app.getSharedPreferences("location", 0)
        assertEquals("연제구" to "연산동", location.getString("sggNm", null) to location.getString("emdNm", null))

        // The main screen that the pick opens shows the picked address and its station.
        val picked = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        val binding = home(picked).binding
        waitUntil { !picked.adHelper.isShowing && binding.textStationName.text.isNotEmpty() }
        // Matches the sggNm and emdNm stored by the pick: "연제구 연산동".
        assertEquals("연제구 연산동", binding.textAddress.text.toString())
        assertTrue(binding.textStationName.text.endsWith(" 연산동"))
    }

    @Test
    fun searchScreenKeyboardSearchPagingThrottleAndErrorAnswer() {
        val activity = Robolectric.buildActivity(JusoSearchActivity::class.java).setup().get()
        val list = activity.binding.jusoListView
        val dialog = activity.lazyListener.value

        activity.binding.searchEditText.setText("시")
        // The keyboard's search action starts the same search as the button.
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.count > 25 && !dialog.isShowing }
        val rows = list.count

        list.setSelection(rows - 1) // scrolled to the end: the next page (2) is asked for, and its rows are appended
        // atListEnd becomes true once the last row is visible; the idle scroll state then triggers
        // the page request.
        waitUntil { activity.atListEnd }
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
        assertEquals("2", activity.addr.currentCall.request().url().queryParameter("currentPage"))
        waitUntil { !dialog.isShowing }
        assertEquals(rows, list.count)

        activity.binding.searchEditText.setText("")
        // An empty keyword is still sent, starting again at page 1, and the service answers with
        // its own error message.
        activity.binding.button.performClick()
        val sent = activity.addr.currentCall
        assertEquals("1", sent.request().url().queryParameter("currentPage"))
        activity.binding.searchEditText.setText("시")
        activity.binding.button.performClick() // within 2 s of the last click
        // The second click is refused with search_delay_text and sends nothing, so currentCall
        // stays the same object.
        assertEquals(app.getString(R.string.search_delay_text), ShadowToast.getTextOfLatestToast())
        assertSame(sent, activity.addr.currentCall)
        waitUntil { !dialog.isShowing }
        // The pending empty-keyword request ends with the service's message shown as a toast.
        assertEquals("검색어가 입력되지 않았습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun networkReceiverStoresStateWhileSearchScreenIsResumed() {
        val controller = Robolectric.buildActivity(JusoSearchActivity::class.java).setup()
        val network = app.getSharedPreferences("network", 0)
        // The resumed activity's receiver handles this broadcast and stores "connect" in the
        // "network" preferences.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { network.contains("connect") }
        assertTrue(network.getBoolean("connect", false))

        // Offline, the receiver stores false and shows the network toast.
        shadowOf(cm).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { !network.getBoolean("connect", true) }
        assertEquals("네트워크상태를 확인해주세요.", ShadowToast.getTextOfLatestToast())

        // Pausing unregisters the receiver, so no AppNetwork remains registered.
        controller.pause()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is AppNetwork })
    }

    @Test
    fun nearestStationIsSmallestTmAndTiesKeepTheFirst() {
        // 종로구 and 강남구 tie at 0.4, below 1.5; both callbacks must choose 종로구, the first of the tie.
        val body = """{"list":[{"stationName":"중구","tm":1.5},{"stationName":"종로구","tm":0.4},{"stationName":"강남구","tm":0.4}]}"""
        val manager = AirInfoManager(app, false)
        val byAddress = Ref.ObjectRef<String>()
        val byLocality = Ref.ObjectRef<String>()
        // Both callbacks are called directly with a null call and a success body; each writes its
        // chosen station into its Ref.
        AddressStationCallback(manager, byAddress, "", "서울특별시", "종로구", "세종로").onResponse(null, Response.success(body))
        NearestStationCallback(manager, byLocality, "서울특별시", "종로구", "세종로").onResponse(null, Response.success(body))
        assertEquals("종로구" to "종로구", byAddress.element to byLocality.element)
        // Both go on to the readings, which open the main screen (searchChk false by address, true by locality).
        val searchChk = mutableListOf<Boolean>()
        // Each callback goes on to fetch readings and start MainActivity; the loop collects each
        // start's searchChk until two have been seen.
        waitUntil { shadowOf(app).nextStartedActivity?.let { searchChk += it.getBooleanExtra("searchChk", false) }; searchChk.size == 2 }
        assertEquals(setOf(false, true), searchChk.toSet())
    }
}
