/*
 * Turns each account, package, order and payment call of UserRepository into a hot flow that
 * screens collect. Every public method launches the repository's cold flow in the view model's
 * scope and pipes its Loading, Success or Error, and Finished results into a private
 * MutableSharedFlow, which is exposed read-only. Each flow replays one result, so a screen that
 * collects late sees only the last state. Calls are not deduplicated: calling a method twice runs
 * two requests, and their results may interleave on the same flow.
 */
package com.android.kotlin.viewmodel

import androidx.lifecycle.ViewModel
import com.android.kotlin.logic.model.AilPayEntity
import com.android.kotlin.logic.model.GetOrderBean
import com.android.kotlin.logic.model.OrderBean
import com.android.kotlin.logic.model.PackageBean
import com.android.kotlin.logic.model.UserInfoBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import repository.UserRepository
import result.ApiResult
import util.launchInViewModel

/**
 * Account, package, order and payment requests. Each flow keeps its latest result for a collector
 * that comes later.
 */
class UserViewModel : ViewModel() {

    private val _getCodeModel = MutableSharedFlow<ApiResult<Void>>(replay = 1)
    val getCodeViewModel: SharedFlow<ApiResult<Void>> = _getCodeModel

    // Binding a phone and verifying the real name both answer here.
    private val _bindModel = MutableSharedFlow<ApiResult<Void>>(replay = 1)
    val bindViewModel: SharedFlow<ApiResult<Void>> = _bindModel

    private val _userModel = MutableSharedFlow<ApiResult<UserInfoBean>>(replay = 1)
    val userViewModel: SharedFlow<ApiResult<UserInfoBean>> = _userModel

    private val _packageModel = MutableSharedFlow<ApiResult<List<PackageBean>>>(replay = 1)
    val packageViewModel: SharedFlow<ApiResult<List<PackageBean>>> = _packageModel

    private val _orderModel = MutableSharedFlow<ApiResult<GetOrderBean>>(replay = 1)
    val orderViewModel: SharedFlow<ApiResult<GetOrderBean>> = _orderModel

    private val _orderListModel = MutableSharedFlow<ApiResult<List<OrderBean>>>(replay = 1)
    val orderListViewModel: SharedFlow<ApiResult<List<OrderBean>>> = _orderListModel

    private val _ailPayModel = MutableSharedFlow<ApiResult<AilPayEntity>>(replay = 1)
    val ailPayViewModel: SharedFlow<ApiResult<AilPayEntity>> = _ailPayModel

    private val _wechatPayModel = MutableSharedFlow<ApiResult<AilPayEntity>>(replay = 1)
    val wechatPayViewModel: SharedFlow<ApiResult<AilPayEntity>> = _wechatPayModel

    private val _logoffModel = MutableSharedFlow<ApiResult<Void>>(replay = 1)
    val logoffViewModel: SharedFlow<ApiResult<Void>> = _logoffModel

    /** 发送验证码，enc 为加密后的手机号或邮箱 */
    fun getSmsCode(enc: String) {
        // enc is handed to the repository exactly as received; nothing is encrypted here.
        launchInViewModel { UserRepository.getSmsCode(enc).collect(_getCodeModel) }
    }

    /** 绑定手机号 */
    fun bindPhone(phone: String, code: String, password: String) {
        launchInViewModel { UserRepository.bindPhone(phone, code, password).collect(_bindModel) }
    }

    /** 实名认证，手机号、姓名和身份证号已加密 */
    fun verifyRealnameEnc(phone: String, code: String, name: String, idCard: String) {
        // This answers on the same flow as bindPhone, so a screen collecting bindViewModel cannot
        // tell from a result alone which of the two requests produced it.
        launchInViewModel {
            UserRepository.verifyRealname(phone, code, name, idCard).collect(_bindModel)
        }
    }

    fun getUserInfo() {
        launchInViewModel { UserRepository.getUserInfo().collect(_userModel) }
    }

    fun getPackage() {
        launchInViewModel { UserRepository.getPackage().collect(_packageModel) }
    }

    /** 下单 */
    fun order(packageId: String) {
        launchInViewModel { UserRepository.order(packageId).collect(_orderModel) }
    }

    fun getOrderList() {
        launchInViewModel { UserRepository.getOrderList().collect(_orderListModel) }
    }

    /**
     * Both payment calls return AilPayEntity, but on separate flows, so a screen listening for one
     * kind of payment never receives the other's result.
     */
    fun alipay(orderSn: String) {
        launchInViewModel { UserRepository.alipay(orderSn).collect(_ailPayModel) }
    }

    fun wxpay(orderSn: String) {
        launchInViewModel { UserRepository.wxpay(orderSn).collect(_wechatPayModel) }
    }

    /** 注销账号 */
    fun logoff() {
        launchInViewModel { UserRepository.logoff().collect(_logoffModel) }
    }
}
