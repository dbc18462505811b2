/*
 * Binds each area-code string to one item_area row by writing it into tvArea.
 */
package com.android.kotlin.ui.login.adapter

import app.binding.ItemAreaBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.xn.xfjsqrj.R

class AreaListAdapter(data: MutableList<String>)
	: BaseQuickAdapter<String, BaseDataBindingHolder<ItemAreaBinding>>(R.layout.item_area,data) {
	override fun convert(holder: BaseDataBindingHolder<ItemAreaBinding>, item: String) {
		// dataBinding can be null, and in that case the row is left unchanged.
		holder.dataBinding?.let {
			it.executePendingBindings()
			it.tvArea.text = item
		}


	}
}
