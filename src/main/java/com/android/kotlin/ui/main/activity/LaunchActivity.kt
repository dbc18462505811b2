/*
 * Runs the startup sequence: it loads the init config, then picks a route from the stored login
 * state. initData first starts collecting the init and login flows through InitCallback and
 * AutoLoginCallback. Only then does it call fetchInit, either at once when the agreement was
 * already accepted or after the agreement dialog posts true on the "agreement" bus. A successful
 * init calls back into routeByLoginState, and a failed one into showLaunchFailedDialog.
 */
package com.android.kotlin.ui.main.activity

import android.content.DialogInterface
import android.graphics.Color
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.binding.EmptyBinding
import app.storage.AppPrefs
import util.launchInActivity
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.TokenBean
import com.android.kotlin.ui.login.activity.LoginActivity
import com.android.kotlin.ui.login.dialog.AgreementDialog
import com.android.kotlin.viewmodel.CommonVIewModel
import com.android.kotlin.viewmodel.LoginViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.xn.xfjsqrj.R

class LaunchActivity : BaseActivity<EmptyBinding>(R.layout.activity_launch) {

    private val commonViewModel by viewModels<CommonVIewModel>()

    private val loginViewModel by viewModels<LoginViewModel>()

    override fun initView() {}

    private fun loadInit() {
        launchInActivity {
            commonViewModel.initViewModel.collect(
                InitCallback(false, "加载中...", true, this@LaunchActivity, this@LaunchActivity)
            )
        }
    }

    internal fun showLaunchFailedDialog() {
        // Not cancelable, so back or an outside tap can't dismiss it; the only way out is the
        // button, which exits the app.
        val dialog = AlertDialog.Builder(this).setTitle("提示").setMessage("启动失败，请前往应用商店下载最新版本")
            .setNegativeButton(
                "我知道了"
            ) { dialog: DialogInterface?, which: Int -> this.exitApp(dialog, which) }.setCancelable(false).create()
        dialog.show()
        // Must follow show(): AlertDialog creates its buttons only when shown, and getButton
        // returns null before that.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLUE)
    }

    /**
     * Takes the dialog listener's arguments only to fit its signature; both are ignored.
     */
    private fun exitApp(dialog: DialogInterface?, which: Int) = AppUtils.exitApp()

    private fun observeAgreement() {
        LiveEventBus.get("agreement", Boolean::class.java)
            .observe(this) {
                if (it) {
                    commonViewModel.fetchInit()
                }
            }
    }

    private fun autoLogin() {
        launchInActivity {
            loginViewModel.loginViewModel.collect(
                AutoLoginCallback<TokenBean>(
                    false,
                    "加载中...",
                    true,
                    this@LaunchActivity,
                    this@LaunchActivity
                )
            )
        }
    }

    override fun initData() {
        loadInit()
        autoLogin()
        observeAgreement()
        if (AppPrefs.isAppAgreement()) {
            commonViewModel.fetchInit()
        } else {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(AgreementDialog(this))
                .show()
        }
    }

    internal fun routeByLoginState() {
        // Checked in order, and the first match wins. A stored session triggers auto login, whose
        // result AutoLoginCallback handles. An init check of "on" skips login. A first run logs in
        // by device id. Otherwise the login screen opens. For example, no session, check "off" and
        // a first run lead to uuidLogin.
        when {
            AppPrefs.hasSession() -> loginViewModel.autoLogin()
            AppPrefs.getInitBean().check == "on" -> {
                ActivityUtils.startActivity(HomeActivity::class.java)
                finish()
            }

            AppPrefs.isFirst() -> loginViewModel.uuidLogin(DeviceUtils.getUniqueDeviceId())

            else -> {
                ActivityUtils.startActivity(LoginActivity::class.java)
                finish()
            }
        }
    }
}
