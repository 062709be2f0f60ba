package com.seltelix.airmise.retrofit2

import c.e.e.z.b

/**
 * Holds only errorMessage; Error carries the same key plus totalCount.
 */
data class ErrorMessage(
    @b("errorMessage")
    val errorMessage: String
)
