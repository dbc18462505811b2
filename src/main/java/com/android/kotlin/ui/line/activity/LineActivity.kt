package com.android.kotlin.ui.line.activity

import androidx.activity.viewModels
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.logic.model.LineBean
import com.android.kotlin.logic.model.LineData
import com.android.kotlin.ui.line.adapter.LineMainAdapter
import com.android.kotlin.viewmodel.LineVIewModel
import com.blankj.utilcode.util.e_2
import com.blankj.utilcode.util.h0_2
import com.blankj.utilcode.util.w_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xn.xfjsqrj.R
import databinding.ActivityLineBinding
import result.ResultError
import result.ResultFinished
import result.ResultIdle
import result.ResultLoading
import result.ResultSuccess
import app.storage.AppPrefs
import util.launchInActivity

class LineActivity : BaseActivity<ActivityLineBinding>(R.layout.activity_line) {

    private val viewModel by viewModels<LineVIewModel>()

    private var lineList: List<LineBean> = ArrayList()

    /**
     * The adapter starts with the empty list, and results later replace it through setList.
     */
    private val adapter by lazy {
        LineMainAdapter(lineList).apply {
            animationEnable = false
        }
    }

    override fun initData() {
        viewModel.fetchLineList()
        launchInActivity {
            viewModel.lineListViewModel.collect {
                when (it) {
                    is ResultIdle -> {}
                    is ResultFinished -> APP.eventViewModel.dismissLoading("加载中...")
                    is ResultLoading -> APP.eventViewModel.showLoading("加载中...")
                    is ResultError -> {
                        w_2.j("请求失败 = ${it.msg} ", it.data.toString())
                        APP.eventViewModel.showToast(it.exception.msg)
                    }
                    is ResultSuccess -> {
                        // The cast is unchecked, so list elements are not verified here.
                        lineList =it.data as List<LineBean>
                        adapter.setList(lineList)
                    }
                }
            }
        }
    }

    override fun initView() {
        e_2.a(binding.statusBarView)
        binding.run {
            btnBack.setOnClickListener { finish() }
            binding.rvLine.itemAnimator?.w(0)
            // Removing the animator stops item animations when the list is replaced.
            binding.rvLine.itemAnimator = null
            binding.rvLine.adapter = adapter
        }
        binding.ivAutomatic.isSelected = AppPrefs.instance.isAutomatic
        // An empty label is shown when no line has been chosen.
        binding.tvLineName.text = AppPrefs.instance.chosenLine?.name ?: ""


        LiveEventBus
            .get("choose_line")
            .observe(this@LineActivity) {
                // A "choose_line" payload that is not a LineData throws here.
                it as LineData
                binding.tvLineName.text = it.name
                // Picking a line by hand switches automatic mode off, both in prefs and on the
                // icon.
                AppPrefs.instance.isAutomatic = false
                binding.ivAutomatic.isSelected = false
                h0_2.f({ finish() }, 500L)
            }

        binding.run {
            // The toggle is saved at once. Only switching it on closes the screen, through h0_2.f
            // with 500L.
            ivAutomatic.setOnClickListener {
                ivAutomatic.isSelected = !ivAutomatic.isSelected
                AppPrefs.instance.isAutomatic = ivAutomatic.isSelected
                if (ivAutomatic.isSelected) {
                    h0_2.f({ finish() }, 500L)
                }
            }
        }
    }


}
