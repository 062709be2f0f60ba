/*
 * Shows the current air quality for a saved location and the dust forecasts, on a screen whose
 * views come from an inflated binding. loadData checks the network and reads the saved address and
 * keyword from the "location" preferences. It turns the keyword into coordinates, fetches station
 * readings and passes them to bindStationData, then calls getCommonData for the forecast lists,
 * forecast images and ads. bindStationData fills the value, grade and icon views, then hands
 * either the PM10 or the PM2.5 grade, as chosen by isLessThan, to updateGradeColors, which colors
 * the background and marks the matching grade label. When flagged, the readings are also written
 * to preferences and a broadcast is sent to the app widget.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.RecyclerView
import app.adapter.YeboAdapter
import app.binding.HomeFragmentBinding
import app.model.PollutantStatus
import app.ui.AirStatusKt.colorForStatus
import app.ui.AirStatusKt.drawableForStatus
import app.ui.AirStatusKt.getGradeText
import app.ui.AirStatusKt.isLessThan
import app.ui.isNetworkAvailable
import app.ui.miseGradeUiUpdate
import app.ui.PreferenceStoreKt.saveAirInfo
import app.ui.showToast
import com.seltelix.airmise.R
import com.seltelix.airmise.activity.MainActivity
import com.seltelix.airmise.retrofit2.Data
import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth
import com.seltelix.airmise.retrofit2.data.MsrstnAcctoRltmMesureDnsty
import com.seltelix.airmise.widget.AppWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class HomeFragment: BaseAdFragment<HomeFragmentBinding>() {
    @JvmField
    var stationData: Pair<String, MsrstnAcctoRltmMesureDnsty.Items>? = null

    /**
     * Callback for a search result: it logs the data, asks MainActivity to go back, then runs
     * UpdateAddress for the data in the view lifecycle scope on the main thread. Nothing happens
     * when the fragment has no context.
     */
    val onSearchResult: (Data) -> Unit = { data ->
        Log.d(TAG, "result it: $data")
        Log.d("HomeFragment", "update()")
        context?.let { context ->
            (context as MainActivity).onBackPressed()
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // UpdateAddress is built with the context, this fragment and the data, and is then
                // invoked as a function.
                UpdateAddress(context, this@HomeFragment, data)()
            }
        }
    }

    override fun createBinding(): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Each button listener gets its index 0 to 3, so one ButtonClickListener class serves all four
     * buttons; the listeners receive the fragment, and some the binding too, so they can act on
     * this screen.
     */
    override fun initViews() {
        context?.let { context ->
            binding.apply {
                gradeSwitch.setOnCheckedChangeListener(SwitchCheckListener(this, this@HomeFragment, context))
                swipeContainer.setOnRefreshListener(RefreshListener(this@HomeFragment, context))
                firstButton.setOnClickListener(ButtonClickListener(btn = 0, this, this@HomeFragment, context))
                secondButton.setOnClickListener(ButtonClickListener(btn = 1, this, this@HomeFragment, context))
                thirdButton.setOnClickListener(ButtonClickListener(btn = 2, this, this@HomeFragment, context))
                fourthButton.setOnClickListener(ButtonClickListener(btn = 3, this, this@HomeFragment, context))
                searchButton.setOnClickListener(SearchClickListener(this@HomeFragment, context))
                navigateButton.setOnClickListener(NavigateClickListener(this@HomeFragment, context))
                // Restores the switch and its grade panel from the preferences.
                listOf(textWho).miseGradeUiUpdate(context)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        context?.let { context ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Without a network only a toast is shown, so neither station data nor forecasts
                // are requested.
                if (!isNetworkAvailable(context)) {
                    showToast(context, getString(R.string.network_enabled))
                } else {
                    // whenStarted runs the block only while the lifecycle is at least STARTED and
                    // suspends it otherwise, so the binding is touched only while the view is
                    // started.
                    lifecycle.whenStarted {
                        // The address line joins subLocality and thoroughfare with one space; a
                        // missing key gives empty text in its place.
                        binding.textAddress.text = context.getSharedPreferences("location", Context.MODE_PRIVATE).run {
                            "${getString("subLocality", "")} ${getString("thoroughfare", "")}"
                        }
                        context.getSharedPreferences("location", Context.MODE_PRIVATE)
                            .getString("keyword", "")?.let { keyword ->
                                if (keyword.isNotEmpty()) {
                                    // Station data is fetched only for a non-empty keyword: the
                                    // keyword becomes coordinates, the ad helper is shown while
                                    // getAirInfo runs, and the result is bound with flag true so
                                    // it is also saved and sent to the widget. getCommonData runs
                                    // in either case.
                                    val pair = repository.getAddressToXY(keyword)
                                    (activity as MainActivity).adHelper.show()
                                    stationData = repository.getAirInfo(pair)
                                    bindStationData(context, stationData, true)
                                }
                            }
                        getCommonData()
                    }
                }
            }
        }
    }

    /**
     * Loads both forecasts and the ads, writing to views, so it has to run on the main thread; it
     * also ends the loading state by dismissing the ad helper and clearing the swipe refresh
     * indicator.
     */
    suspend fun getCommonData() {
        val binding = this.binding

        // The forecast from the default call fills the first three recycler views and is reused
        // below for the images; the PM25 call fills the second set.
        val forecast = repository.getYeboInfo()
        setYeboData(
            forecast, listOf(
                binding.recyclerTodayYebo, binding.recyclerTomorrowYebo, binding.recyclerAfterTomorrowYebo
            ), binding.tvAfterTomarrowYebo
        )
        repository.getYeboInfo(informCode = "PM25").let { recyclerViewList ->
            setYeboData(
                recyclerViewList, listOf(
                    binding.recyclerTodayPm25Yebo, binding.recyclerTomorrowPm25Yebo, binding.recyclerAfterTomorrowPm25Yebo
                ), binding.tvAfterTomarrowPm25Yebo
            )
        }
        val imageViews = arrayListOf(
            binding.forecastImage1, binding.forecastImage2, binding.forecastImage3,
            binding.forecastImage4, binding.forecastImage5, binding.forecastImage6
        )
        // Only the first forecast item is passed through FilterFlow and MapFlow, and
        // ImageListLoader puts the result into the six image views.
        MapFlow(FilterFlow(forecast.response.body.items.asFlow().take(1)))
            .collect(ImageListLoader(this, imageViews))
        // Ads load only when this run is not a pull-to-refresh; this check has to come before the
        // indicator is cleared at the end, or every refresh would reload the ads.
        if (!binding.swipeContainer.isRefreshing) {
            adViews = arrayListOf(binding.midAdView, binding.bottomAdView)
            adViews!!.forEach { adView ->
                synchronized(adView) {
                    adView.loadAd(adLazy.value)
                    adView.adListener = AdVisibilityListener(adView, this@HomeFragment)
                }
            }
        }
        (activity as MainActivity).adHelper.dismiss()
        if (binding.swipeContainer.isRefreshing) binding.swipeContainer.isRefreshing = false
    }

    @SuppressLint("SetTextI18n")
    fun bindStationData(
        context: Context,
        station: Pair<String, MsrstnAcctoRltmMesureDnsty.Items>?,
        flag: Boolean,
    ) {
        val binding = this.binding

        // This block is dispatched to the main thread rather than run inline, so when
        // bindStationData is called from the main thread it runs after the texts below are set. It
        // runs whether or not station is null.
        CoroutineScope(Dispatchers.Main).launch {
            val textViews = listOf(
                binding.textPm25Value,
                binding.textPm10Grade,
                binding.textSo2Value,
                binding.textPm25Grade,
                binding.textCoValue,
                binding.textCoGrade,
                binding.textO3Value,
                binding.textO3Grade,
                binding.textNo2Value,
                binding.textNo2Grade,
                binding.textStationName,
                binding.textDateTime,
                binding.textKhaiValue,
                binding.textMangName,
                binding.textKhaiGrade
            )
            textViews.miseGradeUiUpdate(
                context
            )
        }

        binding.apply {
            // With a null station none of the views below change.
            if (station != null) {
                station.second.let { items ->
                    textDateTime.text = "${getString(R.string.main_date_text)} ${items.dataTime}"
                    textStationName.text = "${getString(R.string.main_station)} ${station.first}"
                    textMangName.text = "${getString(R.string.main_mang)} ${items.mangName}"
                    // The total index is shown without a unit; dust values get ㎍/㎥ and gas values
                    // ppm.
                    textKhaiValue.text = items.khaiValue
                    textPm10Value.text = "${items.pm10Value}㎍/㎥"
                    textPm25Value.text = "${items.pm25Value}㎍/㎥"
                    textSo2Value.text = "${items.so2Value}ppm"
                    textCoValue.text = "${items.coValue}ppm"
                    textO3Value.text = "${items.o3Value}ppm"
                    textNo2Value.text = "${items.no2Value}ppm"
                    // Every grade is looked up from its measured value.
                    textKhaiGrade.text = getGradeText(context, items.khaiValue, PollutantStatus.KHAI_STATUS)
                    textPm10Grade.text = getGradeText(context, items.pm10Value, PollutantStatus.PM10_STATUS)
                    textPm25Grade.text = getGradeText(context, items.pm25Value, PollutantStatus.PM25_STATUS)
                    textSo2Grade.text = getGradeText(context, items.so2Value, PollutantStatus.SO2_STATUS)
                    textNo2Grade.text = getGradeText(context, items.no2Value, PollutantStatus.NO2_STATUS)
                    textCoGrade.text = getGradeText(context, items.coValue, PollutantStatus.CO_STATUS)
                    textO3Grade.text = getGradeText(context, items.o3Value, PollutantStatus.O3_STATUS)
                    // Icons are chosen from the grade text just set, so they follow whatever
                    // getGradeText returned.
                    imageKhai.setImageDrawable(drawableForStatus(context, textKhaiGrade.text.toString()))
                    imagePm10.setImageDrawable(drawableForStatus(context, textPm10Grade.text.toString()))
                    imagePm25.setImageDrawable(drawableForStatus(context, textPm25Grade.text.toString()))
                    imageSo2.setImageDrawable(drawableForStatus(context, textSo2Grade.text.toString()))
                    imageNo2.setImageDrawable(drawableForStatus(context, textNo2Grade.text.toString()))
                    imageCo.setImageDrawable(drawableForStatus(context, textCoGrade.text.toString()))
                    imageO3.setImageDrawable(drawableForStatus(context, textO3Grade.text.toString()))
                    // isLessThan compares the two dust grades as integers and gives a nullable
                    // answer that selects the coloring: null sets the fresh color on the layout
                    // and status bar, true passes the PM10 grade and false the PM2.5 grade to
                    // updateGradeColors.
                    val isCriteria = isLessThan(
                        items.pm10Grade?.toInt(), items.pm25Grade?.toInt()
                    )
                    if (isCriteria == null) {
                        layoutBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.background_fresh))
                        (context as MainActivity).setStatusBarColor(
                            ContextCompat.getColor(
                                context, R.color.background_fresh
                            )
                        )
                    } else if (isCriteria) {
                        textPm10Grade.text.toString().apply {
                            updateGradeColors(
                                context, this, items.pm10Value, PollutantStatus.PM10_STATUS
                            )
                        }
                    } else {
                        textPm25Grade.text.toString().apply {
                            updateGradeColors(
                                context, this, items.pm25Value, PollutantStatus.PM25_STATUS
                            )
                        }
                    }
                    // textAir is written only by updateGradeColors, so on the null branch this
                    // icon follows the text left by an earlier call.
                    imageAir.setImageDrawable(drawableForStatus(context, textAir.text.toString()))
                    // With flag true, the total index, PM10, PM2.5 and ozone values are saved,
                    // along with isCriteria as the string true, false or null, and the
                    // WIDGET_UPDATE action is broadcast to AppWidget.
                    if (flag) {
                        saveAirInfo(
                            context, "khaiValue",
                            items.khaiValue
                        )
                        saveAirInfo(
                            context, "pm10Value",
                            items.pm10Value
                        )
                        saveAirInfo(
                            context, "pm25Value",
                            items.pm25Value
                        )
                        saveAirInfo(
                            context, "o3Value",
                            items.o3Value
                        )
                        saveAirInfo(
                            context, "isCriteria", isCriteria.toString()
                        )
                        (context as MainActivity).run {
                            sendBroadcast(Intent(this, AppWidget::class.java).apply {
                                action = "com.seltelix.airmise.WIDGET_UPDATE"
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Colors the background and status bar for textGrade, writes the grade of contentTextGrade
     * into textAir, then lifts the label whose text equals textGrade in the visible grade scale.
     */
    fun updateGradeColors(
        context: Context,
        textGrade: String,
        contentTextGrade: String?,
        status: PollutantStatus,
    ) {
        // The switch preference defaults to true, so the eight-step scale is used until it is
        // turned off.
        val isSwitch =
            context.getSharedPreferences("switch", Context.MODE_PRIVATE).getBoolean("isSwitch", true)
        Log.d(TAG, "textGrade: $textGrade")
        binding.apply {
            layoutBackground.setBackgroundColor(colorForStatus(context, textGrade))
            (context as MainActivity).setStatusBarColor(colorForStatus(context, textGrade))
            textAir.text = getGradeText(context, contentTextGrade, status)
        }
        binding.apply {
            val backgroundGrade = if (isSwitch) {
                listOf(
                    eightGrade1, eightGrade2, eightGrade3, eightGrade4,
                    eightGrade5, eightGrade6, eightGrade7, eightGrade8
                )
            } else {
                listOf(
                    fourGrade1, fourGrade2, fourGrade3, fourGrade4
                )
            }
            // Only a label whose text equals textGrade exactly gets the bottom margin, and the
            // rest are reset to 0; with the four-step scale and textGrade equal to fourGrade2's
            // text, fourGrade2 is lifted and the others drop back. Assigning layoutParams back
            // makes the view lay out again.
            backgroundGrade.forEach { textView ->
                (textView.layoutParams as LinearLayout.LayoutParams).apply {
                    bottomMargin = if (textView.text == textGrade) textView.resources.getDimension(R.dimen.grade_margin_bottom)
                        .toInt() else 0
                    textView.layoutParams = this
                }
            }
        }
    }

    /**
     * Shows up to three forecast rows, one per day: each of the first three items has its
     * informGrade split on commas into the list for a YeboAdapter.
     */
    private fun setYeboData(
        recyclerViewList: MinuDustFrcstDspth,
        recyclerViews: List<RecyclerView>,
        textView: TextView,
    ) {
        var index = 0
        CoroutineScope(Dispatchers.Main).launch {
            recyclerViewList.response.body.items.asFlow().take(3).filter { item ->
                item != null
            }.map { item ->
                item.informGrade.split(",")
            }.collect { data ->
                val yeboAdapter = YeboAdapter(data)
                // The third row and its label are only shown once data for it arrives
                when (index) {
                    0 -> setupRecyclerView(recyclerViews[0], yeboAdapter)
                    1 -> setupRecyclerView(recyclerViews[1], yeboAdapter)
                    2 -> {
                        recyclerViews[2].visibility = View.VISIBLE
                        textView.visibility = View.VISIBLE
                        setupRecyclerView(recyclerViews[2], yeboAdapter)
                    }
                }
                // index counts only items that passed the null filter, so with items a, null, c, a
                // goes to row 0, c to row 1 and the third row stays hidden.
                index++
            }
        }
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        val TAG = HomeFragment::class.java.simpleName
    }
}
