package com.android.kotlin.logic.model

/**
 * The session token a login returns; it is sent back in the token header.
 */
data class TokenBean(
    val token: String
)
