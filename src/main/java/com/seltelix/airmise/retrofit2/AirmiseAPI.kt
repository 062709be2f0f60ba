package com.seltelix.airmise.retrofit2

import com.seltelix.airmise.retrofit2.data.MinuDustFrcstDspth
import com.seltelix.airmise.retrofit2.data.MsrstnAcctoRltmMesureDnsty
import com.seltelix.airmise.retrofit2.data.NearbyMsrstn

import d.a.e0

import j.h0.f_2
import j.h0.k
import j.h0.t

/**
 * Two families of endpoints share this interface. The older ones use relative paths, send a JSON
 * Content-Type header, and spell their keys "ServiceKey" and "_returnType". The /B552584 ones
 * spell them "serviceKey" and "returnType". Query keys must match exactly, so keep each method's
 * spelling when copying parameters between them. realTimeAirInfo has no default for its return
 * type, and it takes ver as a String where the others take a Float. airStation and
 * getNearbyMsrstnList both query getNearbyMsrstnList, but under different paths and response
 * types.
 */
interface AirmiseAPI {
    // 도로명 주소를 검색하는 요청
    @k("Content-Type: application/json")
    @f_2("addrlink/addrLinkApi.do")
    fun doroAddress(
        @t("confmKey") confmKey: String,
        @t("currentPage") currentPage: Int,
        @t("countPerPage") countPerPage: Int,
        @t("keyword") keyword: String,
        @t("resultType") resultType: String = "json"
    ): e0<JusoData>

    // 도로명주소 좌표 조회
    @k("Content-Type: application/json")
    @f_2("addrlink/addrCoordApi.do")
    fun doroLoacationXY(
        @t("confmKey") confmKey: String,
        @t("admCd") admCd: Long,
        @t("rnMgtSn") rnMgtSn: Long,
        @t("udrtYn") udrtYn: String,
        @t("buldMnnm") buldMnnm: Int,
        @t("buldSlno") buldSlno: Int,
        @t("resultType") resultType: String = "json"
    ): e0<JusoXY>

    // 시도 지역별 실시간 미세먼지 조회
    @k("Content-Type: application/json")
    @f_2("openapi/services/rest/ArpltnInforInqireSvc/getCtprvnRltmMesureDnsty")
    fun realTimeAirInfo(
        @t("ServiceKey") serviceKey: String,
        @t("pageNo") pageNo: Int,
        @t("numOfRows") numOfRows: Int,
        @t("_returnType") returnType: String,
        @t("sidoName") sidoName: String,
        @t("ver") ver: String
    ): e0<AirData>

    // 근접 측정소 목록 조회
    @k("Content-Type: application/json")
    @f_2("openapi/services/rest/MsrstnInfoInqireSvc/getNearbyMsrstnList")
    fun airStation(
        @t("ServiceKey") serviceKey: String,
        @t("tmX") tmX: Double,
        @t("tmY") tmY: Double,
        @t("ver") ver: Float,
        @t("_returnType") returnType: String = "json"
    ): e0<stationData>

    /**
     * 미세먼지 예보 발령 정보를 조회
     */
    @f_2("/B552584/ArpltnInforInqireSvc/getMinuDustFrcstDspth")
    fun getMinuDustFrcstDspth(
        @t("serviceKey") serviceKey: String,
        @t("searchDate") searchDate: String,
        @t("informCode") informCode: String,
        @t("numOfRows") numOfRows: Int = 5,
        @t("pageNo") pageNo: Int = 1,
        @t("returnType") returnType: String = "json"
    ): e0<MinuDustFrcstDspth>

    /**
     * 입력받은 측정소의 실시간 측정 정보 조회
     */
    @f_2("/B552584/ArpltnInforInqireSvc/getMsrstnAcctoRltmMesureDnsty")
    fun getMsrstnAcctoRltmMesureDnsty(
        @t("serviceKey") serviceKey: String,
        @t("stationName") stationName: String,
        @t("numOfRows") numOfRows: Int = 5,
        @t("pageNo") pageNo: Int = 1,
        @t("dataTerm") dataTerm: String = "DAILY",
        @t("returnType") returnType: String = "json",
        @t("ver") ver: Float = 1.0f
    ): e0<MsrstnAcctoRltmMesureDnsty>

    /**
     * 근접 측정소 목록 조회
     */
    @f_2("/B552584/MsrstnInfoInqireSvc/getNearbyMsrstnList")
    fun getNearbyMsrstnList(
        @t("serviceKey") serviceKey: String,
        @t("tmX") tmX: Double,
        @t("tmY") tmY: Double,
        @t("ver") ver: Float = 1.0f,
        @t("returnType") returnType: String = "json"
    ): e0<NearbyMsrstn>
}
