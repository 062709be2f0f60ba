package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * tm is a Float, while the station lookups send tmX and tmY as Double.
 */
data class Finding(
    @b("stationName")
    val stationName: String,
    @b("tm")
    val tm: Float
)
