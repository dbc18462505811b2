/*
 * Shows the list of lines and lets the user pick one or switch to automatic mode. initData
 * collects the view model's result flow, turning loading states into global loading calls, errors
 * into a log plus a toast and success into a new adapter list. A line chosen elsewhere arrives
 * through the choose_line event; it is saved, automatic mode is turned off and the screen closes
 * half a second later.
 */
package com.android.kotlin.ui.line.activity

import androidx.activity.viewModels
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.LineBean
import com.android.kotlin.logic.model.LineData
import com.android.kotlin.ui.line.adapter.LineMainAdapter
import com.android.kotlin.viewmodel.LineVIewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xn.xfjsqrj.R
import app.binding.ActivityLineBinding
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import app.storage.AppPrefs
import util.launchInActivity

class LineActivity : BaseActivity<ActivityLineBinding>(R.layout.activity_line) {

    private val viewModel by viewModels<LineVIewModel>()

    /**
     * Replaced on each successful result; the adapter starts on this empty list and is handed each
     * new one through setList.
     */
    private var lineList: MutableList<LineBean> = ArrayList()

    /**
     * Built on first use, with item animations off.
     */
    private val adapter by lazy {
        LineMainAdapter(lineList).apply {
            animationEnable = false
        }
    }

    override fun initData() {
        launchInActivity {
            viewModel.lineListViewModel.collect {
                when (it) {
                    is ResultIdle -> {}
                    is ResultFinished -> APP.eventViewModel.dismissLoading("加载中...")
                    is ResultLoading -> APP.eventViewModel.showLoading("加载中...")
                    is ResultError -> {
                        // Logs the result's msg and data, while the toast shows the message held
                        // in its error.
                        LogUtils.e("请求失败 = ${it.msg} ", it.data.toString())
                        APP.eventViewModel.showToast(it.error.msg)
                    }
                    is ResultSuccess -> {
                        lineList =it.data as MutableList<LineBean>
                        adapter.setList(lineList)
                    }
                }
            }
        }
        // Asked once collecting, since a quick answer would leave only its last result to replay.
        viewModel.fetchLineList()
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBarView)
        binding.run {
            btnBack.setOnClickListener { finish() }
            binding.rvLine.itemAnimator?.changeDuration = 0
            // With no item animator, list changes show at once.
            binding.rvLine.itemAnimator = null
            binding.rvLine.adapter = adapter
        }
        binding.ivAutomatic.isSelected = AppPrefs.isAutomatic()
        // Blank when no line has been saved yet.
        binding.tvLineName.text = AppPrefs.getChosenLine()?.name ?: ""


        LiveEventBus
            .get<LineData>("choose_line")
            .observe(this@LineActivity) {
                it as LineData
                binding.tvLineName.text = it.name
                AppPrefs.setChosenLine(it)
                // Picking a line by hand switches automatic mode off, both in storage and on the
                // icon.
                AppPrefs.setAutomatic(false)
                binding.ivAutomatic.isSelected = false
                ThreadUtils.runOnUiThreadDelayed({ finish() }, 500L)
            }

        binding.run {
            // The toggle is saved at once. Only switching it on closes the screen, 500 ms later.
            ivAutomatic.setOnClickListener {
                ivAutomatic.isSelected = !ivAutomatic.isSelected
                AppPrefs.setAutomatic(ivAutomatic.isSelected)
                if (ivAutomatic.isSelected) {
                    ThreadUtils.runOnUiThreadDelayed({ finish() }, 500L)
                }
            }
        }
    }


}
