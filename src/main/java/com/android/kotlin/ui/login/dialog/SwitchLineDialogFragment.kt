/*
 * Dialog fragment offering a line switch. Close only dismisses it. Confirm calls m.d(), opens
 * LineActivity and then dismisses, all through one shared click listener set up in initView.
 */
package com.android.kotlin.ui.login.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.DialogSwitchLineBinding
import com.android.kotlin.base.BaseDialogFragment
import com.android.kotlin.ui.line.activity.LineActivity
import com.blankj.utilcode.util.ActivityUtils
import com.xn.xfjsqrj.R
import de.blinkt.openvpn.core.m

/**
 * 切换线路
 */

class SwitchLineDialogFragment(activity: FragmentActivity)
    : BaseDialogFragment<DialogSwitchLineBinding>() {

    @SuppressLint("NonConstantResourceId")
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }
            R.id.tv_dialog_confirm -> {
                // m.d() runs before LineActivity starts, and the dismissal comes last.
                m.d()

                ActivityUtils.startActivity(LineActivity::class.java)
                dismissAllowingStateLoss()

            }
        }
    }


    override fun initView() {
        binding.ivClose.setOnClickListener(clickListener)
        binding.tvConfirm.setOnClickListener(clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_switch_line
    }
}
