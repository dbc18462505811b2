/*
 * Renders each OrderBean as one item_oder row by handing it to the row's data binding.
 */
package com.android.kotlin.ui.tool.adapter

import app.binding.OrderItemBinding
import com.android.kotlin.logic.model.OrderBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xn.xfjsqrj.R

class OrderListAdapter(data: MutableList<OrderBean>) :
    BaseQuickAdapter<OrderBean, BaseDataBindingHolder<OrderItemBinding>>(R.layout.item_oder, data) {
    override fun convert(holder: BaseDataBindingHolder<OrderItemBinding>, item: OrderBean) {
        val binding = holder.dataBinding
        binding?.setOrderBean(item)
        // Applies the binding now, so a recycled row shows this item before it is drawn and not a
        // frame late.
        binding?.executePendingBindings()
    }
}
