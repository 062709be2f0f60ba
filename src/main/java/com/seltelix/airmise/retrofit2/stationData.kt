package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

/**
 * Nearby stations under the "list" key; each Finding's tm is its distance.
 */
data class stationData(
    @SerializedName("list")
    val list: List<Finding>
)
