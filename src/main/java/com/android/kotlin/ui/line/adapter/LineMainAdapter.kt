/*
 * Shows one row per category, and each row holds a nested list of lines driven by its own
 * LineAdapter. Tapping a line makes it the only selected one in that category, redraws the nested
 * list and posts the tapped LineData on the "choose_line" channel.
 */
package com.android.kotlin.ui.line.adapter

import app.binding.ItemLineMainBinding
import com.android.kotlin.logic.model.LineBean
import com.android.kotlin.logic.model.LineData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xn.xfjsqrj.R

class LineMainAdapter(data: MutableList<LineBean>) :
    BaseQuickAdapter<LineBean, BaseDataBindingHolder<ItemLineMainBinding>>(
        R.layout.item_line_main, data
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemLineMainBinding>, item: LineBean) {
        holder.dataBinding?.let { binding ->
            binding.executePendingBindings()
            binding.tvCategory.text = item.category
            (binding.rvLines.itemAnimator)?.changeDuration = 0
            binding.rvLines.itemAnimator = null
            // A new adapter is built on every bind, but it wraps item.data itself, so isSel
            // changes persist in the model across rebinds.
            val lineAdapter = LineAdapter(item.data)
            binding.rvLines.adapter = lineAdapter
            lineAdapter.setOnItemClickListener { adapter, view, i ->
                // 单选：清除其他线路的选中状态
                item.data.forEach {
                    it.isSel = false
                }
                item.data[i].isSel = true
                // The rebind reruns LineAdapter.convert. When a chosen line is stored, convert
                // replaces these flags with whether each item matches that line.
                lineAdapter.notifyDataSetChanged()

                // Listeners of "choose_line" receive the tapped line; LineActivity's observer
                // stores it as the chosen line.
                LiveEventBus.get("choose_line",LineData::class.java).post(item.data[i])
            }

        }
    }
}
