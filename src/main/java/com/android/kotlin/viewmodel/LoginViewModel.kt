package com.android.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import com.android.kotlin.logic.model.TokenBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import repository.LoginRepository
import result.ApiResult
import util.launchInViewModel

/**
 * The three logins share one flow, so a screen collects a token however it was asked for.
 */
class LoginViewModel : ViewModel() {

    private val _loginModel = MutableSharedFlow<ApiResult<TokenBean>>(replay = 1)
    val loginViewModel: SharedFlow<ApiResult<TokenBean>> = _loginModel

    /** 用已保存的会话登录 */
    fun autoLogin() {
        launchInViewModel { LoginRepository.autoLogin().collect(_loginModel) }
    }

    /** 设备号登录 */
    fun uuidLogin(uuid: String) {
        launchInViewModel { LoginRepository.uuidLogin(uuid).collect(_loginModel) }
    }

    /** 验证码登录 */
    fun smslogin(phone: String, code: String) {
        launchInViewModel { LoginRepository.smsLogin(phone, code).collect(_loginModel) }
    }
}
