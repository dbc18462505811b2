/*
 * Keeps app flags and settings in the default MMKV store. Booleans, ints and strings are stored
 * directly, while the chosen line and init data are saved as Gson JSON strings. initKv must run
 * before any other member, because every accessor reads the lateinit kv.
 */
package app.storage

import com.android.kotlin.logic.common.AppConfig
import com.android.kotlin.logic.model.InitBean
import com.android.kotlin.logic.model.LineData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.tencent.mmkv.MMKV

object AppPrefs {
    /**
     * UserStore also opens MMKV.defaultMMKV(), so both objects share one store, and their keys do
     * not overlap.
     */
    private lateinit var kv: MMKV

    /**
     * Needs MMKV to have been initialized already; until this runs, any access to kv throws.
     */
    fun initKv() {
        kv = MMKV.defaultMMKV()
    }

    fun isAppAgreement(): Boolean = kv.decodeBool("app_agreement", false)

    fun setAppAgreement(isAgreement: Boolean) {
        kv.encode("app_agreement", isAgreement)
    }

    fun getChosenLine(): LineData? = GsonUtils.fromJson(kv.decodeString("choose_line"), LineData::class.java)

    fun setChosenLine(line: LineData?) {
        kv.encode("choose_line", GsonUtils.toJson(line))
    }

    fun getInitBean(): InitBean = GsonUtils.fromJson(kv.decodeString("init"), InitBean::class.java)

    fun setInitBean(init: InitBean) {
        kv.encode("init", GsonUtils.toJson(init))
    }

    fun isAutomatic(): Boolean = kv.decodeBool("is_automatic", false)

    fun setAutomatic(isAutomatic: Boolean) {
        kv.encode("is_automatic", isAutomatic)
    }

    fun isChoose(): Boolean = kv.decodeBool("is_choose", false)

    fun setChoose(isChoose: Boolean) {
        kv.encode("is_choose", isChoose)
    }

    /**
     * Unlike the other flags, this one defaults to true, so it reads true until setFirst(false) is
     * stored.
     */
    fun isFirst(): Boolean = kv.decodeBool("is_first", true)

    fun setFirst(isFirst: Boolean) {
        kv.encode("is_first", isFirst)
    }

    /**
     * True only when the stored session is non-empty, so after clearSession it is false.
     */
    fun hasSession(): Boolean = ObjectUtils.isNotEmpty(getSession())

    /**
     * With no key stored, this yields the empty default, and toString makes the nullable result a
     * String.
     */
    fun getSession(): String = kv.decodeString("session", "").toString()

    fun setSession(session: String) {
        kv.encode("session", session)
    }

    fun clearSession() {
        kv.removeValueForKey("session")
    }

    /**
     * SPEED_TYPE_GLOBAL when no type has been stored.
     */
    fun getSpeedType(): Int = kv.decodeInt("speed_type", AppConfig.SPEED_TYPE_GLOBAL)

    fun setSpeedType(type: Int) {
        kv.encode("speed_type", type)
    }

    fun getSpeedAllowedPackages(): String? = kv.decodeString("speed_allowed_packages")

    fun setSpeedAllowedPackages(allowedPackages: String?) {
        kv.encode("speed_allowed_packages", allowedPackages)
    }

    fun getSpeedDisallowedPackages(): String? = kv.decodeString("speed_disallowed_packages")
}
