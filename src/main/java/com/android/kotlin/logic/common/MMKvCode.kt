/*
 * Holds const string keys for entries such as login state, tokens, user data, speed settings and
 * package lists. The compiler inlines these at each use, and sharing one constant keeps every
 * reader and writer of an entry on the same name.
 */
package com.android.kotlin.logic.common

object MMKvCode {
    const val TEENAGERS_PSW = "teenagers_psw"
    const val IS_LOGIN = "is_login"
    const val IS_FIRST = "is_first"
    const val APP_IS_VIDEO = "app_is_video"
    const val APP_VIDEO_TIPS = "app_video_tips"
    const val APP_TEENAGERS = "app_teenagers"
    const val LOGIN_BEAN = "login_bean"
    const val APP_AGREEMENT = "app_agreement"
    const val INIT = "init"
    const val APP_INIT = "app_init"
    const val CHOOSE_NUM = "choose_num"
    const val USER_ROLE = "user_role"
    const val APP_ROLE = "app_role"
    const val CHOOSE_LINE = "choose_line"
    const val REPORT_BEAN = "report_bean"


    const val UID = "uid"
    const val SESSION = "session"
    const val APP_TOKEN = "app_token"
    const val ANCHOR = "anchor"
    const val IS_AUTOMATIC = "is_automatic"
    const val IS_CHOOSE = "is_choose"
    const val BALANCE = "balance"
    const val USER = "user"
    const val REGISTER = "register"
    const val LOVE_CALL = "love_call"
    const val SHOW_WELFARE = "show_welfare"

    const val SPEED_TYPE = "speed_type"
    const val PACKAGE_NAME = "package_name"
    const val GIFT_BACK_LIST = "gift_back_list"
    const val GIFT_LIST = "gift_list"
    const val USER_VISITORS_TIME = "user_visitors_time"
    /**
     * These two carry the same text as the AppConfig constants of the same name, so code using
     * either pair passes identical strings.
     */
    const val SPEED_ALLOWED_PACKAGES = "speed_allowed_packages"
    const val SPEED_DISALLOWED_PACKAGES = "speed_disallowed_packages"

}
