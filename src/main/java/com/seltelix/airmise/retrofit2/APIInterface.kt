package com.seltelix.airmise.retrofit2

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The same paths and key spellings as AirmiseAPI's older family, answered as plain Strings.
 */
interface APIInterface {
    // 시도 지역별 실시간 미세먼지 조회
    @Headers("Content-Type: application/json")
    @GET("openapi/services/rest/ArpltnInforInqireSvc/getCtprvnRltmMesureDnsty")
    fun getAirInfo(
        @Query("ServiceKey") serviceKey: String,
        @Query("pageNo") pageNo: Int,
        @Query("numOfRows") numOfRows: Int,
        @Query("_returnType") returnType: String,
        @Query("sidoName") sidoName: String,
        @Query("ver") ver: String
    ): Call<String>

    // 근접 측정소 목록 조회
    @Headers("Content-Type: application/json")
    @GET("openapi/services/rest/MsrstnInfoInqireSvc/getNearbyMsrstnList")
    fun getStation(
        @Query("ServiceKey") serviceKey: String,
        @Query("tmX") tmX: Double,
        @Query("tmY") tmY: Double,
        @Query("ver") ver: Float,
        @Query("_returnType") returnType: String
    ): Call<String>

    // 미세먼지 예보 발령 정보를 조회
    @Headers("Content-Type: application/json")
    @GET("openapi/services/rest/ArpltnInforInqireSvc/getMinuDustFrcstDspth")
    fun getAirForecast(
        @Query("ServiceKey") serviceKey: String,
        @Query("pageNo") pageNo: Int,
        @Query("numOfRows") numOfRows: Int,
        @Query("searchDate") searchDate: String,
        @Query("informCode") informCode: String,
        @Query("_returnType") returnType: String
    ): Call<String>

    // 도로명 주소를 검색하는 요청
    @Headers("Content-Type: application/json")
    @GET("addrlink/addrLinkApi.do")
    fun getJuso(
        @Query("confmKey") confmKey: String,
        @Query("currentPage") currentPage: Int,
        @Query("countPerPage") countPerPage: Int,
        @Query("keyword") keyword: String,
        @Query("resultType") resultType: String
    ): Call<String>

    // 주소 목록 화면의 페이지 검색, getJuso와 같은 요청
    @Headers("Content-Type: application/json")
    @GET("addrlink/addrLinkApi.do")
    fun getJusoSearch(
        @Query("confmKey") confmKey: String,
        @Query("currentPage") currentPage: Int,
        @Query("countPerPage") countPerPage: Int,
        @Query("keyword") keyword: String,
        @Query("resultType") resultType: String
    ): Call<String>

    // 도로명주소 좌표 조회
    @Headers("Content-Type: application/json")
    @GET("addrlink/addrCoordApi.do")
    fun getXY(
        @Query("confmKey") confmKey: String,
        @Query("admCd") admCd: Long,
        @Query("rnMgtSn") rnMgtSn: Long,
        @Query("udrtYn") udrtYn: String,
        @Query("buldMnnm") buldMnnm: Int,
        @Query("buldSlno") buldSlno: Int,
        @Query("resultType") resultType: String
    ): Call<String>
}
