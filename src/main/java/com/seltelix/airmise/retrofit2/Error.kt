package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * Same errorMessage key as ErrorMessage, plus a String totalCount like AirData.
 */
data class Error(
    @b("errorMessage")
    val errorMessage: String,
    @b("totalCount")
    val totalCount: String
)
