/*
 * Binds each AppBean to an item_smart_speed_app row and loads its rounded icon, using appImage's
 * tag to remember which package the row already shows so that binding the same app again skips the
 * rebinding and image load.
 */
package com.android.kotlin.ui.main.adapter

import app.binding.ItemSmartSpeedAppBinding
import app.util.ImageLoaders
import com.android.kotlin.logic.model.AppBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xn.xfjsqrj.R

class SmartSpeedAdapter(
    data: MutableList<AppBean>
) : BaseQuickAdapter<AppBean, BaseDataBindingHolder<ItemSmartSpeedAppBinding>>(R.layout.item_smart_speed_app, data) {
    override fun convert(holder: BaseDataBindingHolder<ItemSmartSpeedAppBinding>, data: AppBean) {

        // Holders are kept out of the recycle pool, so each row keeps its own views and tag; a
        // reused holder could otherwise carry another app's tag into the comparison below.
        holder.setIsRecyclable(false)

        // Rebind only when the row shows a different app than before
        val shouldUpdate = data.packageName != holder.dataBinding?.appImage?.tag

        if (shouldUpdate) {
            holder.dataBinding?.let {
                it.setApp(data)
                it.executePendingBindings()
                ImageLoaders.Instance.loadRoundedImage(it.appImage,data.icon,16F)
                // The tag written here is what the next convert call compares against.
                it.appImage.tag = data.packageName
            }
        }
    }
}
