/*
 * Shows a tappable promotional image for an expired membership, loaded from the ExpireBean passed
 * in through newInstance(). Tapping the image opens the VIP screen, and tapping the close icon
 * only dismisses.
 */
package com.android.kotlin.ui.main.dialog

import android.os.Bundle
import android.view.View
import app.binding.DialogExpireBinding
import com.android.kotlin.base.BaseDialogFragment
import com.android.kotlin.logic.model.ExpireBean
import com.android.kotlin.ui.main.activity.VipActivity
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.xn.xfjsqrj.R

/** 过期弹窗 */
class ExpireDialogFragment : BaseDialogFragment<DialogExpireBinding>() {
    private var expireBean: ExpireBean? = null

    // 点击关闭弹窗
    private fun closeDialog(view: View) {
        dismiss()
    }

    // 点击图片跳转到购买VIP页面
    private fun openVip(view: View) {
        ActivityUtils.startActivity(VipActivity::class.java)
        dismiss()
    }

    /**
     * requireArguments() throws if the fragment was not built by newInstance(). A missing "data"
     * entry casts to null, so Glide then receives a null model.
     */
    override fun initView() {
        // 获取传入的数据
        expireBean = requireArguments().getSerializable("data") as ExpireBean?

        // 使用Glide加载图片
        Glide.with(requireActivity())
            .load(expireBean?.img)
            .into(binding.backgroundImage)

        // 设置点击监听器
        binding.closeImage.setOnClickListener { closeDialog(it) }
        binding.backgroundImage.setOnClickListener { openVip(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exprie
    }

    companion object Factory {
        fun newInstance(mActvityBean: ExpireBean): ExpireDialogFragment {
            val bundle = Bundle().apply {
                putSerializable("data", mActvityBean)
            }
            // The bundle becomes the fragment's arguments before it is shown, which lets
            // initView() read it back under the same "data" key.
            return ExpireDialogFragment().apply {
                arguments = bundle
            }
        }
    }
}
