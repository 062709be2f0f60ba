/*
 * Wraps two Gson-parsing AirmiseAPI instances, one per host, whose calls return Deferred results
 * through the coroutine call adapter. Each public method starts its request and waits on await()
 * inside runBlocking, so it returns a plain value. A failed request surfaces as the exception that
 * await() throws.
 */
package com.seltelix.airmise.retrofit2

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth
import com.seltelix.airmise.retrofit2.data.MsrstnAcctoRltmMesureDnsty
import com.seltelix.airmise.retrofit2.data.NearbyMsrstn
import kotlinx.coroutines.runBlocking
import retrofit2.converter.gson.GsonConverterFactory

/**
 * AirmiseAPI on the address service and on the /B552584 air service. Each call blocks until its
 * answer arrives, so callers run it off the main thread (the view model uses Dispatchers.IO).
 */
class AirmiseRemoteDataSource {
    /**
     * retrofitFor lets the airmise.baseUrl system property replace both default addresses, and
     * then these two instances point at the same host.
     */
    private val jusoApi = api("https://www.juso.go.kr/")
    private val airApi = api("http://apis.data.go.kr/")

    private fun api(defaultUrl: String): AirmiseAPI = retrofitFor(defaultUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory()).build().create(AirmiseAPI::class.java)

    /**
     * keyword is passed after the paging values, unlike this method's own parameter order.
     */
    fun doroAddress(confmKey: String, keyword: String, currentPage: Int, countPerPage: Int): JusoData =
        runBlocking { jusoApi.doroAddress(confmKey, currentPage, countPerPage, keyword).await() }

    fun doroLoacationXY(confmKey: String, data: Data): JusoXY = runBlocking {
        // The address codes in data are forwarded unchanged, in the order the API method declares
        // them.
        jusoApi.doroLoacationXY(confmKey, data.admCd, data.rnMgtSn, data.udrtYn, data.buldMnnm, data.buldSlno).await()
    }

    fun getMinuDustFrcstDspth(serviceKey: String, searchDate: String, informCode: String): MinuDustFrcstDspth =
        runBlocking { airApi.getMinuDustFrcstDspth(serviceKey, searchDate, informCode).await() }

    fun getMsrstnAcctoRltmMesureDnsty(serviceKey: String, stationName: String): MsrstnAcctoRltmMesureDnsty =
        runBlocking { airApi.getMsrstnAcctoRltmMesureDnsty(serviceKey, stationName).await() }

    /**
     * tmX and tmY are forwarded as given; any coordinate conversion has to happen before this
     * call.
     */
    fun getNearbyMsrstnList(serviceKey: String, tmX: Double, tmY: Double): NearbyMsrstn =
        runBlocking { airApi.getNearbyMsrstnList(serviceKey, tmX, tmY).await() }
}
