/*
 * Binds one line row inside a category list. It fills the data binding, syncs each item's
 * selection flag with the line stored in AppPrefs, mirrors that flag onto the row container's
 * selected state, and loads the logo.
 */
package com.android.kotlin.ui.line.adapter

import app.binding.ItemLineBinding
import app.storage.AppPrefs
import app.util.ImageLoaders
import com.android.kotlin.logic.model.LineData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xn.xfjsqrj.R

class LineAdapter(data: MutableList<LineData>) :
    BaseQuickAdapter<LineData, BaseDataBindingHolder<ItemLineBinding>>(
        R.layout.item_line, data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemLineBinding>, item: LineData) {
        holder.dataBinding?.let { binding ->
            binding.setItem(item)
            binding.executePendingBindings()

            // 与当前已选线路相同时标记为选中
            AppPrefs.getChosenLine()?.let {
                if (item.id == it.id) {
                    // The click handler of LineMainAdapter clears only its own category, so any
                    // other row loses the flag here.
                    item.isSel = true
                } else {
                    item.isSel = false
                }
            }
            binding.itemContainer.isSelected = item.isSel
            ImageLoaders.Instance.loadImage(binding.icLogo,item.logo)
        }
    }
}
