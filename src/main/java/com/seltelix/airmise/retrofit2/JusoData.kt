/*
 * Wraps the JSON "results" object, which Gson deserialises into a Results value.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class JusoData(
    @SerializedName("results")
    val results: Results
)
