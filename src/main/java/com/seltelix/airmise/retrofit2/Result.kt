/*
 * Pairs the JSON "common" block, typed ErrorMessage, with the "juso" list of Ent entries.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("common")
    val common: ErrorMessage,
    @SerializedName("juso")
    val juso: List<Ent>
)
