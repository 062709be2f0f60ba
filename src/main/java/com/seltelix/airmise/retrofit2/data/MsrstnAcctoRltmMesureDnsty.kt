/*
 * Nested Kotlin data classes give the shape of a JSON reply, and Gson fills them field by field
 * using the key in each @SerializedName. The outer object holds one response, which pairs a header
 * with a body. The body carries paging counts and a list of Items, so callers read rows through
 * response.body.items.
 */
package com.seltelix.airmise.retrofit2.data

import com.google.gson.annotations.SerializedName

data class MsrstnAcctoRltmMesureDnsty(
    @SerializedName("response")
    val response : Response){


    data class Response (
        @SerializedName("body")
        val body : Body,
        @SerializedName("header")
        val header : Header
    )

    /**
     * totalCount, pageNo and numOfRows are read as Int. items is the only list, with one Items
     * entry per row of the reply.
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
     * resultCode and resultMsg stay as raw strings, and nothing here checks them.
     */
    data class Header (
        @SerializedName("resultMsg")
        val resultMsg : String,
        @SerializedName("resultCode")
        val resultCode : String
    )

    /**
     * Every value, grade and flag is a nullable String, even ones that look numeric, so callers
     * must null-check and parse each one. mangName alone is declared non-null.
     */
    data class Items (
        @SerializedName("so2Grade")
        val so2Grade : String?,
        @SerializedName("coFlag")
        val coFlag : String?,
        @SerializedName("khaiValue")
        val khaiValue : String?,
        @SerializedName("so2Value")
        val so2Value : String?,
        @SerializedName("coValue")
        val coValue : String?,
        @SerializedName("pm25Flag")
        val pm25Flag : String?,
        @SerializedName("pm10Flag")
        val pm10Flag : String?,
        @SerializedName("pm10Value")
        val pm10Value : String?,
        @SerializedName("o3Grade")
        val o3Grade : String?,
        @SerializedName("khaiGrade")
        val khaiGrade : String?,
        @SerializedName("pm25Value")
        val pm25Value : String?,
        @SerializedName("no2Flag")
        val no2Flag : String?,
        @SerializedName("no2Grade")
        val no2Grade : String?,
        @SerializedName("o3Flag")
        val o3Flag : String?,
        @SerializedName("pm25Grade")
        val pm25Grade : String?,
        @SerializedName("so2Flag")
        val so2Flag : String?,
        @SerializedName("dataTime")
        val dataTime : String?,
        @SerializedName("coGrade")
        val coGrade : String?,
        @SerializedName("no2Value")
        val no2Value : String?,
        @SerializedName("pm10Grade")
        val pm10Grade : String?,
        @SerializedName("o3Value")
        val o3Value : String?,
        @SerializedName("mangName")
        val mangName : String
    )



}
