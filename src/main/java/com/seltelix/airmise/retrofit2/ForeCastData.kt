/*
 * Gson model wrapping the InfromData entries found under the JSON key list.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class ForeCastData(
    @SerializedName("list")
    val list: List<InfromData>
)
