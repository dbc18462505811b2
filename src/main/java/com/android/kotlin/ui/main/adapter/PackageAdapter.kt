/*
 * Binds each package offer to an item_package row: the bean goes to the data binding, the row's
 * selected state follows isSel, and cost_price is shown after a currency sign with strikethrough.
 * Rows whose default is 1 show tuijianIcon; all others hide it.
 */
package com.android.kotlin.ui.main.adapter

import android.graphics.Paint
import android.view.View
import app.binding.PackageItemBinding
import com.android.kotlin.logic.model.PackageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xn.xfjsqrj.R

class PackageAdapter(
    data: MutableList<PackageBean>
) : BaseQuickAdapter<PackageBean, BaseDataBindingHolder<PackageItemBinding>>(R.layout.item_package, data) {
    override fun convert(holder: BaseDataBindingHolder<PackageItemBinding>, data: PackageBean) {
        holder.dataBinding?.let {
            it.setPackageBean(data)
            it.executePendingBindings()
            it.packageLayout.isSelected = data.isSel
            it.priceText.text = "￥"+data.cost_price
            // Assigning flags replaces every paint flag, anti-aliasing included, with
            // strikethrough alone.
            it.priceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            if (data.default==1){
                it.tuijianIcon.visibility = View.VISIBLE
            } else {
                it.tuijianIcon.visibility = View.GONE
            }
        }
    }
}
