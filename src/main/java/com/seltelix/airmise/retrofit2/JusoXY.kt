/*
 * Wraps the JSON "results" object, which Gson maps onto a Result.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class JusoXY(
    @SerializedName("results")
    val results: Result
)
