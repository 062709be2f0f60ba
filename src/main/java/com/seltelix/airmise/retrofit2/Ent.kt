/*
 * Gson model holding the entX and entY Double coordinates of a response.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class Ent(
    @SerializedName("entX")
    val entX: Double,
    @SerializedName("entY")
    val entY: Double
)
