/*
 * Runs one acceleration session from the connect button. toggleSpeed asks for a line, the line's
 * ip goes to speedStart, and the returned session's id and config go to m.connect; timeTick then
 * refreshes the state and the timer every second. A second press reads m's byte counts, calls
 * m.d() and reports the counts with speedId through fetchUp. At start it also loads the user,
 * which can lead to the advert or the real-name popup, and it checks for an app update. onResume
 * and the event bus handlers read the values other screens saved in AppPrefs back into the views.
 */
package com.android.kotlin.ui.main.activity

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.HomeBinding
import app.storage.AppPrefs
import app.storage.UserStore
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.common.AppConfig
import com.android.kotlin.logic.common.GoCode
import com.android.kotlin.logic.model.AppBean
import com.android.kotlin.ui.line.activity.LineActivity
import com.android.kotlin.ui.main.adapter.SmartSpeedAdapter
import com.android.kotlin.ui.main.dialog.BindDialog
import com.android.kotlin.ui.main.dialog.MineDialog
import com.android.kotlin.ui.main.dialog.MoodDialog
import com.android.kotlin.viewmodel.CommonVIewModel
import com.android.kotlin.viewmodel.LineVIewModel
import com.android.kotlin.viewmodel.StartVIewModel
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.xn.xfjsqrj.R
import de.blinkt.openvpn.core.m
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.ResultError
import result.ResultFinished
import result.ResultLoading
import result.ResultSuccess
import util.launchInActivity

/**
 * Home screen: mode, line, allowed apps and the connect button. It starts the mode and line
 * screens, the mine drawer, and the expiry, update and real-name popups.
 */
class HomeActivity : BaseActivity<HomeBinding>(R.layout.activity_home) {

    private val startViewModel by viewModels<StartVIewModel>()
    private val lineViewModel by viewModels<LineVIewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private val commonViewModel by viewModels<CommonVIewModel>()

    /**
     * Starts empty; showApps fills it with the allowed apps.
     */
    private val appAdapter by lazy { SmartSpeedAdapter(mutableListOf()).apply { animationEnable = false } }

    /** Session id of the running acceleration, sent back with its traffic. */
    private var speedId = ""
    /**
     * Holds elapsedRealtime from the moment of m.connect. The timer counts from this value, and
     * changes to the wall clock do not move it.
     */
    private var connectedAt = 0L
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * Posts itself again after 1000 ms only while m.isConnected() is true, so the first tick that
     * finds it false ends the loop.
     */
    private val timeTick = object : Runnable {
        override fun run() {
            showState()
            if (m.isConnected()) timeHandler.postDelayed(this, 1000L)
        }
    }

    override fun initView() {
        binding.appList.adapter = appAdapter
        binding.mineFrame.setOnClickListener { XPopup.Builder(this).asCustom(MineDialog(this)).show() }
        binding.vipImage.setOnClickListener { ActivityUtils.startActivity(VipActivity::class.java) }
        binding.moodLayout.setOnClickListener { showMoodDialog() }
        binding.lineLayout.setOnClickListener {
            // While m.isConnected() is true, the line is changed through the switch dialog, not
            // the line list.
            if (m.isConnected()) GoCode.showSwitchLineDialog(this)
            else ActivityUtils.startActivity(LineActivity::class.java)
        }
        binding.chooseAppLayout.setOnClickListener { ActivityUtils.startActivity(ChooseAppActivity::class.java) }
        binding.speedLayout.setOnClickListener { toggleSpeed() }
    }

    override fun initData() {
        launchInActivity {
            lineViewModel.lineDetailViewModel.collect(onSuccess { startViewModel.speedStart(it.ip) })
        }
        launchInActivity {
            startViewModel.speedStartViewModel.collect(onSuccess {
                // Kept for the fetchUp that toggleSpeed sends when the session is ended.
                speedId = it.id
                // The mode and the allowed package list passed here are read from AppPrefs at this
                // moment.
                m.connect(it.config, AppPrefs.getSpeedType(), AppPrefs.getSpeedAllowedPackages())
                connectedAt = SystemClock.elapsedRealtime()
                timeTick.run()
            })
        }
        launchInActivity {
            userViewModel.userViewModel.collect(onSuccess(showLoading = false) { user ->
                UserStore.setUser(user)
                // Any vip value other than 1 sends the advert request; its result opens the advert
                // screen in the collector below.
                if (user.vip != 1) lineViewModel.advert()
                // The popup appears only when the init data's real_check is "on" and the user's
                // real is 0.
                if (AppPrefs.getInitBean().real_check == "on" && user.real == 0) {
                    // A view model of its own: the popup would take this replayed user as its own answer.
                    XPopup.Builder(this@HomeActivity).asCustom(BindDialog(this@HomeActivity, ViewModelProvider(this@HomeActivity).get("bind", UserViewModel::class.java))).show()
                }
            })
        }
        launchInActivity {
            lineViewModel.advertViewModel.collect(onSuccess(showLoading = false) { GoCode.showActivity(this@HomeActivity, it) })
        }
        launchInActivity {
            commonViewModel.checkAppViewModel.collect(onSuccess(showLoading = false) {
                // version is parsed as an integer. For example, "12" against an installed code of
                // 11 opens the update dialog; an equal or lower version does nothing.
                if (it.version.toInt() > AppUtils.getAppVersionCode()) GoCode.updateAppDialog(this@HomeActivity, it)
            })
        }
        // Event bus listeners: "white_app" redraws the app list and "update_user" fetches the user
        // again.
        LiveEventBus.get<Any>("white_app").observe(this) { showApps() }
        LiveEventBus.get<Boolean>("update_user").observe(this) { userViewModel.getUserInfo() }
        userViewModel.getUserInfo()
        commonViewModel.checkApp()
    }

    override fun onResume() {
        super.onResume()
        showMood()
        // Shows the chosen line's name, or "自动选择" when automatic mode is on or no line has been
        // chosen.
        binding.autoText.text = AppPrefs.getChosenLine()?.takeUnless { AppPrefs.isAutomatic() }?.name ?: "自动选择"
        showState()
        showApps()
    }

    private fun toggleSpeed() {
        if (m.isConnected()) {
            // Both counts are read before m.d() is called and are sent with speedId through
            // fetchUp.
            val down = m.getBytesIn().toString()
            val up = m.getBytesOut().toString()
            m.d()
            startViewModel.fetchUp(speedId, down, up)
            showState()
            return
        }
        val line = AppPrefs.getChosenLine()
        // Uses the same test as the label in onResume: automatic mode, or no chosen line, asks the
        // server to pick the line.
        if (AppPrefs.isAutomatic() || line == null) lineViewModel.autoLine() else lineViewModel.lineDetail(line.id)
    }

    private fun showMoodDialog() {
        val moodDialog = MoodDialog(this)
        XPopup.Builder(this).setPopupCallback(object : XPopupCallback {
            override fun onShow(popupView: BasePopupView) {}

            override fun onDismiss(popupView: BasePopupView) {
                // choose is checked so that a popup closed without a pick leaves the mode
                // unchanged.
                if (moodDialog.choose) {
                    AppPrefs.setSpeedType(moodDialog.type)
                    showMood()
                }
            }
        }).asCustom(moodDialog).show()
    }

    private fun showMood() {
        binding.moodText.text = when (AppPrefs.getSpeedType()) {
            AppConfig.SPEED_TYPE_SMART -> "智能"
            AppConfig.SPEED_TYPE_GAME -> "游戏"
            else -> "全局"
        }
    }

    private fun showState() {
        val connected = m.isConnected()
        binding.stateText.text = if (connected) "已连接" else "未连接"
        binding.speedImage.isSelected = connected
        // For example, 3725 s connected gives 3725/3600 = 1, 3725/60%60 = 2 and 3725%60 = 5, shown
        // as 01:02:05. When not connected it shows 00:00:00.
        val seconds = if (connected) (SystemClock.elapsedRealtime() - connectedAt) / 1000 else 0
        binding.timeText.text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    private fun showApps() {
        // The stored list is comma separated. Empty pieces are dropped, such as those from "a,,b"
        // or from a null value, and so is any package for which AppUtils.getAppInfo gives nothing.
        val packages = AppPrefs.getSpeedAllowedPackages().orEmpty().split(",").filter { it.isNotEmpty() }
        appAdapter.setList(packages.mapNotNull { pkg ->
            AppUtils.getAppInfo(pkg)?.let { AppBean(it.icon, it.name, it.packageName, true) }
        })
    }

    override fun onDestroy() {
        // Removes the pending tick so that timeTick does not run after the screen is destroyed.
        timeHandler.removeCallbacks(timeTick)
        super.onDestroy()
    }

    /** Loading dialog and error toast for a request; onSuccess gets the data. */
    private fun <T> onSuccess(showLoading: Boolean = true, onSuccess: (T) -> Unit) =
        FlowCollector<ApiResult<T>> { result ->
            when (result) {
                is ResultLoading -> if (showLoading) APP.eventViewModel.showLoading("加载中...")
                is ResultSuccess -> onSuccess(result.data)
                is ResultError -> APP.eventViewModel.showToast(result.error.errorMsg)
                is ResultFinished -> if (showLoading) APP.eventViewModel.dismissLoading("加载中...")
                else -> {}
            }
        }
}
