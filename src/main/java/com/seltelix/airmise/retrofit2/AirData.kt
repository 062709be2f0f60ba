package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * totalCount arrives as a String, so parse it before using it as a number.
 */
data class AirData(
    @b("list")
    val list: List<Items>,
    @b("totalCount")
    val totalCount: String
)
