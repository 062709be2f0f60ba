package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

/**
 * The address search result: its rows under "juso" and its status under "common".
 */
data class Results(
    @SerializedName("juso")
    val juso: List<Data>,
    @SerializedName("common")
    val common: Error
)
