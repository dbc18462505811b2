package com.android.kotlin.logic.model

import java.io.Serializable

/**
 * A payment the web page asks for: cate is "alipay", "app" or "wap"; refer is the Referer the pay
 * page wants. Every field has a default, so Gson keeps "" for a field the JSON lacks.
 */
data class PayResultBean(
    var title: String = "",
    var cate: String = "",
    var url: String = "",
    var payType: String = "",
    var refer: String = ""
) : Serializable
