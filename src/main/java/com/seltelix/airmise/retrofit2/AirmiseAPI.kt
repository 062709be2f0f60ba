/*
 * Declares the Retrofit endpoints the app calls: a road-name address search, a coordinate lookup
 * for one found address, and air-quality queries for real-time readings, nearby measuring stations
 * and fine-dust forecasts. Every method returns a Deferred, so the Retrofit instance that builds
 * this interface needs a call adapter that produces Deferred, and callers await the result inside
 * a coroutine. Fields of a Data search hit (admCd, rnMgtSn, udrtYn, buldMnnm, buldSlno) have the
 * same names and types as the doroLoacationXY parameters, so a hit can be passed straight into the
 * coordinate lookup.
 */
package com.seltelix.airmise.retrofit2

import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth
import com.seltelix.airmise.retrofit2.data.MsrstnAcctoRltmMesureDnsty
import com.seltelix.airmise.retrofit2.data.NearbyMsrstn

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AirmiseAPI {
    // 도로명 주소를 검색하는 요청
    @Headers("Content-Type: application/json")
    @GET("addrlink/addrLinkApi.do")
    fun doroAddress(
        @Query("confmKey") confmKey: String,
        @Query("currentPage") currentPage: Int,
        @Query("countPerPage") countPerPage: Int,
        @Query("keyword") keyword: String,
        @Query("resultType") resultType: String = "json"
    ): Deferred<JusoData>

    // 도로명주소 좌표 조회
    @Headers("Content-Type: application/json")
    @GET("addrlink/addrCoordApi.do")
    fun doroLoacationXY(
        @Query("confmKey") confmKey: String,
        @Query("admCd") admCd: Long,
        @Query("rnMgtSn") rnMgtSn: Long,
        @Query("udrtYn") udrtYn: String,
        @Query("buldMnnm") buldMnnm: Int,
        @Query("buldSlno") buldSlno: Int,
        @Query("resultType") resultType: String = "json"
    ): Deferred<JusoXY>

    // 시도 지역별 실시간 미세먼지 조회
    @Headers("Content-Type: application/json")
    @GET("openapi/services/rest/ArpltnInforInqireSvc/getCtprvnRltmMesureDnsty")
    fun realTimeAirInfo(
        @Query("ServiceKey") serviceKey: String,
        @Query("pageNo") pageNo: Int,
        @Query("numOfRows") numOfRows: Int,
        @Query("_returnType") returnType: String,
        @Query("sidoName") sidoName: String,
        @Query("ver") ver: String
    ): Deferred<AirData>

    // 근접 측정소 목록 조회
    @Headers("Content-Type: application/json")
    @GET("openapi/services/rest/MsrstnInfoInqireSvc/getNearbyMsrstnList")
    fun airStation(
        @Query("ServiceKey") serviceKey: String,
        @Query("tmX") tmX: Double,
        @Query("tmY") tmY: Double,
        @Query("ver") ver: Float,
        @Query("_returnType") returnType: String = "json"
    ): Deferred<stationData>

    /**
     * 미세먼지 예보 발령 정보를 조회
     */
    @GET("/B552584/ArpltnInforInqireSvc/getMinuDustFrcstDspth")
    fun getMinuDustFrcstDspth(
        @Query("serviceKey") serviceKey: String,
        @Query("searchDate") searchDate: String,
        @Query("informCode") informCode: String,
        @Query("numOfRows") numOfRows: Int = 5,
        @Query("pageNo") pageNo: Int = 1,
        @Query("returnType") returnType: String = "json"
    ): Deferred<MinuDustFrcstDspth>

    /**
     * 입력받은 측정소의 실시간 측정 정보 조회
     */
    @GET("/B552584/ArpltnInforInqireSvc/getMsrstnAcctoRltmMesureDnsty")
    fun getMsrstnAcctoRltmMesureDnsty(
        @Query("serviceKey") serviceKey: String,
        @Query("stationName") stationName: String,
        @Query("numOfRows") numOfRows: Int = 5,
        @Query("pageNo") pageNo: Int = 1,
        @Query("dataTerm") dataTerm: String = "DAILY",
        @Query("returnType") returnType: String = "json",
        @Query("ver") ver: Float = 1.0f
    ): Deferred<MsrstnAcctoRltmMesureDnsty>

    /**
     * 근접 측정소 목록 조회
     */
    @GET("/B552584/MsrstnInfoInqireSvc/getNearbyMsrstnList")
    fun getNearbyMsrstnList(
        @Query("serviceKey") serviceKey: String,
        @Query("tmX") tmX: Double,
        @Query("tmY") tmY: Double,
        @Query("ver") ver: Float = 1.0f,
        @Query("returnType") returnType: String = "json"
    ): Deferred<NearbyMsrstn>
}
