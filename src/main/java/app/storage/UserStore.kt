package app.storage

import com.android.kotlin.logic.model.UserInfoBean
import com.blankj.utilcode.util.q_2
import com.tencent.mmkv.MMKV

/**
 * initKv must run first, since kv is lateinit and unset until then.
 */
object UserStore {
    private lateinit var kv: MMKV

    fun initKv() {
        kv = MMKV.defaultMMKV()
    }

    fun getUser(): UserInfoBean = q_2.c(kv.decodeString("user"), UserInfoBean::class.java)

    fun setUser(user: UserInfoBean) {
        kv.encode("user", q_2.g(user))
    }

    fun clearUser() {
        kv.removeValueForKey("user")
    }
}
