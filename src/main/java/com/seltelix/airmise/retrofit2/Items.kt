/*
 * Holds one air-quality measurement record, with paging and result metadata, as Gson deserialises
 * it; each property is filled from the JSON key in its @SerializedName annotation, not from its
 * Kotlin name, so pam10Value receives the pm10Value24 field.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

/**
 * Every value, counts and page numbers included, arrives as a String, so callers parse numbers
 * themselves; a key absent from the JSON can leave a property null despite its non-null type,
 * since Gson sets fields reflectively.
 */
data class Items (
        @SerializedName("resultCode")
        val resultCode : String,
        /* 결과 코드*/
        @SerializedName("dataTime")
        val dataTime : String,
        @SerializedName("stationName")
        val stationName : String,
        @SerializedName("pageNo")
        val pageNo : String,
        @SerializedName("totalCount")
        val totalCount : String,
        @SerializedName("resultMsg")
        val resultMsg : String,
        @SerializedName("numOfRows")
        val numOfRows : String,
        @SerializedName("mangName")
        val mangName : String,
        @SerializedName("so2Value")
        val so2Value : String,     // 아황산가스 농도
        @SerializedName("coValue")
        val coValue : String,      // 일산화탄소 농도
        @SerializedName("o3Value")
        val o3Value : String,      // 오존 농도
        @SerializedName("no2Value")
        val no2Value : String,     // 이산화질소 농도
        @SerializedName("pm10Value")
        val pm10Value : String,    // 미세먼지(PM10) 농도
        @SerializedName("pm10Value24")
        val pam10Value : String,   // 미세먼지(PM10) 24시간 농도
        @SerializedName("pm25Value")
        val pm25Value : String,    // 초미세먼지(PM2.5) 농도
        @SerializedName("pm25Value24")
        val pm25Value24 : String,  // 초미세먼지(PM2.5) 24시간 농도
        @SerializedName("khaiGrade")
        val khaiGrade : String,    // 통합대기환경지수 등급코드
        @SerializedName("khaiValue")
        val khaiValue : String)
