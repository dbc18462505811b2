/*
 * Holds app-wide settings: the server address and the agreement and privacy page URLs built from
 * it, speed-mode codes, package-list keys, a mutable poxyState value and a default download
 * folder.
 */
package com.android.kotlin.logic.common

import android.os.Environment
import com.blankj.utilcode.util.Utils

/**
 * 程序配置
 */
class AppConfig {
    companion object {
        const val KEY = "REPLACE_WITH_KEY"
        const val BASE_URL = "https://api.vendor.example/"


        const val SPEED_ALLOWED_PACKAGES = "speed_allowed_packages"
        const val SPEED_DISALLOWED_PACKAGES = "speed_disallowed_packages"

        var poxyState: Int = 0
        const val SPEED_TYPE_GLOBAL = 0//全局加速
        const val SPEED_TYPE_SMART = 1//智能加速
        const val SPEED_TYPE_GAME = 2
        const val SPEED_TYPE_VIDEO = 1

        /**
         * Both page URLs are built at compile time from BASE_URL, so changing BASE_URL moves both
         * pages.
         */
        const val YH_URL = "${BASE_URL}static/site/app_register.html"
        const val YS_URL = "${BASE_URL}static/site/app_privacy.html"

        const val WECHAT_APPID = ""

        /**
         * Computed once, when the companion is first initialised, from the app's external pictures
         * directory.
         */
        val DEFAULT_SAVE_FILE_PATH =
            "${Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/Download/"
    }

}
