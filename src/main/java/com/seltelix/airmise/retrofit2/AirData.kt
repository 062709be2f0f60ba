/*
 * Gson model for a response that pairs a list of Items with a totalCount given as a String.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class AirData(
    @SerializedName("list")
    val list: List<Items>,
    @SerializedName("totalCount")
    val totalCount: String
)
