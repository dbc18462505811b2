/*
 * Immutable user account record; all eleven fields are required constructor parameters with no
 * defaults.
 */
package com.android.kotlin.logic.model

data class UserInfoBean(
    val email: String,
    val expire_date: String,
    val id: Int,
    val ip: String,
    val phone: String,
    val real: Int,
    val username: String,
    val feedback: String,
    val vip: Int,
    val vip_icon: String,
    val vip_name: String
)
