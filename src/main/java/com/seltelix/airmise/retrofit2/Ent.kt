package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * entX and entY are Doubles, the same type airStation takes for tmX and tmY.
 */
data class Ent(
    @b("entX")
    val entX: Double,
    @b("entY")
    val entY: Double
)
