/*
 * Shows the signed-in user's orders in a list. initView lays out the title bar and attaches an
 * adapter that starts empty. initData subscribes to the view model's order-list flow and only then
 * asks for the list. Loading shows a spinner, Success replaces all rows with the returned list,
 * Error toasts its message, and Finished hides the spinner.
 */
package com.android.kotlin.ui.tool.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityOrderBinding
import com.android.kotlin.base.APP
import com.android.kotlin.base.BaseActivity
import com.android.kotlin.ui.tool.adapter.OrderListAdapter
import com.android.kotlin.viewmodel.UserViewModel
import com.blankj.utilcode.util.BarUtils
import com.xn.xfjsqrj.R
import result.ResultError
import result.ResultFinished
import result.ResultLoading
import result.ResultSuccess
import util.launchInActivity

/** The user's orders, newest first, as the server lists them. */
class OrderActivity : BaseActivity<ActivityOrderBinding>(R.layout.activity_order) {

    private val viewModel by viewModels<UserViewModel>()

    private val adapter by lazy { OrderListAdapter(mutableListOf()).apply { animationEnable = false } }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBinding.titleTopLayout)
        binding.titleBinding.titleText.text = "我的订单"
        binding.titleBinding.backImage.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        launchInActivity {
            viewModel.orderListViewModel.collect {
                when (it) {
                    is ResultLoading -> APP.eventViewModel.showLoading("加载中...")
                    is ResultSuccess -> adapter.setList(it.data)
                    is ResultError -> APP.eventViewModel.showToast(it.error.errorMsg)
                    is ResultFinished -> APP.eventViewModel.dismissLoading("加载中...")
                    else -> {}
                }
            }
        }
        // The request comes after the collector is launched because the flow replays only its
        // latest result. A collector that joined after the request ended would see just Finished
        // and never the rows.
        viewModel.getOrderList()
    }
}
