package com.android.kotlin.logic.model

import java.io.Serializable

/**
 * The advert shown to a user whose VIP has expired.
 */
data class ExpireBean(
    val img: String
) : Serializable
