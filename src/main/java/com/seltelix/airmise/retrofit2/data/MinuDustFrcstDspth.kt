/*
 * Gson model of the fine-dust forecast answer: response holds a header with the result code and
 * message, and a body with paging counts and forecast items. The fields have non-null Kotlin
 * types, but Gson fills them by reflection, so a key missing from the JSON still leaves null in
 * them.
 */
package com.seltelix.airmise.retrofit2.data

import com.google.gson.annotations.SerializedName

// 미세먼지 예보 발령 정보 응답 데이터
data class MinuDustFrcstDspth(
    @SerializedName("response")
    val response : Response){

    data class Response (
        @SerializedName("body")
        val body : Body,
        @SerializedName("header")
        val header : Header
    )

    /**
     * totalCount counts every match, while items holds only the page selected by pageNo and
     * numOfRows.
     */
    data class Body (
        @SerializedName("totalCount")
        val totalCount : Int,
        @SerializedName("items")
        val items : List<Items>,
        @SerializedName("pageNo")
        val pageNo : Int,
        @SerializedName("numOfRows")
        val numOfRows : Int
    )

    /**
     * resultCode is a String, so it must be compared as text, not as a number.
     */
    data class Header (
        @SerializedName("resultMsg")
        val resultMsg : String,
        @SerializedName("resultCode")
        val resultCode : String
    )

    /**
     * One forecast day. informGrade lists the regions as "서울 : 좋음,제주 : 보통,...".
     */
    data class Items (
        @SerializedName("informData")
        val informData : String,
        @SerializedName("informGrade")
        val informGrade : String,
        @SerializedName("informCode")
        val informCode : String,
        @SerializedName("imageUrl1")
        val imageUrl1 : String,
        @SerializedName("imageUrl2")
        val imageUrl2 : String,
        @SerializedName("imageUrl3")
        val imageUrl3 : String,
        @SerializedName("imageUrl4")
        val imageUrl4 : String,
        @SerializedName("imageUrl5")
        val imageUrl5 : String,
        @SerializedName("imageUrl6")
        val imageUrl6 : String
    )
}
