/*
 * Stores the user as Gson JSON under "user" in the default MMKV store; initKv must run before
 * getUser, setUser or clearUser touch the lateinit kv.
 */
package app.storage

import com.android.kotlin.logic.model.UserInfoBean
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

object UserStore {
    private lateinit var kv: MMKV

    fun initKv() {
        kv = MMKV.defaultMMKV()
    }

    fun getUser(): UserInfoBean = GsonUtils.fromJson(kv.decodeString("user"), UserInfoBean::class.java)

    fun setUser(user: UserInfoBean) {
        kv.encode("user", GsonUtils.toJson(user))
    }

    fun clearUser() {
        kv.removeValueForKey("user")
    }
}
