package com.android.kotlin.logic.model

/**
 * An acceleration session: its id, sent back with the traffic, and the VPN config to connect
 * with.
 */
data class StartBean(
    val id: String,
    val config: String
)
