/*
 * Holds a flat record of string settings; every property is a read-only, non-null String with no
 * default, so a caller must supply all of them.
 */
package com.android.kotlin.logic.model

/**
 * Generated equals and hashCode compare all seventeen properties.
 */
data class InitBean(
    val ai: String,
    val black_bundle: String,
    val check: String,
    val company: String,
    val jisu: String,
    val kefu: String,
    val kefu_email: String,
    val kefu_work: String,
    val mLogin: String,
    val mTwo: String,
    val webH5: String,
    val pay_type: String,
    val privacy_policy: String,
    val real_check: String,
    val register_policy: String,
    val review: String,
    val sdk_url: String
)
