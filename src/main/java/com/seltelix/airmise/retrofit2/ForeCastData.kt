package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * Entries sit under the "list" key, the same key AirData reads.
 */
data class ForeCastData(
    @b("list")
    val list: List<InfromData>
)
