/*
 * Gson model reading an errorMessage together with a totalCount that is kept as a String.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("totalCount")
    val totalCount: String
)
