/*
 * Gson model of the nearby-station answer, nested as response, then header and body. Each item
 * gives a station name and its tm value. As with any Gson-filled class, a key absent from the JSON
 * leaves null in a non-null field.
 */
package com.seltelix.airmise.retrofit2.data

import com.google.gson.annotations.SerializedName

// 근접 측정소 목록 응답 데이터, 가까운 측정소부터
data class NearbyMsrstn(
    @SerializedName("response")
    val response : Response){

    data class Response (
        @SerializedName("body")
        val body : Body,
        @SerializedName("header")
        val header : Header
    )

    /**
     * An empty items list leaves no station to choose, so code that takes the first item must
     * check for it.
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

    data class Header (
        @SerializedName("resultMsg")
        val resultMsg : String,
        @SerializedName("resultCode")
        val resultCode : String
    )

    /**
     * tm is the station's distance from the requested point.
     */
    data class Items (
        @SerializedName("stationName")
        val stationName : String,
        @SerializedName("tm")
        val tm : Double
    )
}
