/*
 * Gson model that reads only the errorMessage field of a response body.
 */
package com.seltelix.airmise.retrofit2

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("errorMessage")
    val errorMessage: String
)
