/*
 * Gson model pairing a stationName with its tm value, read as a Float.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class Finding(
    @SerializedName("stationName")
    val stationName: String,
    @SerializedName("tm")
    val tm: Float
)
