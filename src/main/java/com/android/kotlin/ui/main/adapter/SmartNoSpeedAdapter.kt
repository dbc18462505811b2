/*
 * Binds each AppBean to an item_smart_no_speed_app row: the bean goes to the binding, the icon
 * loads through ImageLoaders with a 16F rounded corner, and switchIcon's selected state mirrors
 * check.
 */
package com.android.kotlin.ui.main.adapter

import app.binding.ItemSmartNoSpeedAppBinding
import app.util.ImageLoaders
import com.android.kotlin.logic.model.AppBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xn.xfjsqrj.R

class SmartNoSpeedAdapter(
    data: MutableList<AppBean>
) : BaseQuickAdapter<AppBean, BaseDataBindingHolder<ItemSmartNoSpeedAppBinding>>(R.layout.item_smart_no_speed_app, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemSmartNoSpeedAppBinding>, data: AppBean) {

        holder.dataBinding?.let {
            recyclerView.setItemViewCacheSize(holder.bindingAdapterPosition)
            it.setAppBean(data)
            it.executePendingBindings()
            ImageLoaders.Instance.loadRoundedImage(it.appImage,data.icon,16F)
            // Set on every bind, so a reused row never keeps the previous app's switch state.
            it.switchIcon.isSelected = data.check
        }
    }


}
