/*
 * Bubble popup attached to an anchor that lists dialing area codes and remembers the one tapped.
 * onCreate styles the bubble, attaches the lazily built adapter and fills areaCodes with fifteen
 * codes. A tap stores the code and dismisses the popup, after which the caller reads it through
 * getArea.
 */
package com.android.kotlin.ui.login.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.kotlin.ui.login.adapter.AreaListAdapter
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.xn.xfjsqrj.R

@SuppressLint("ViewConstructor")
class CustomBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {
    private val areaCodes = mutableListOf<String>()
    /**
     * Stays "+86" until a row is tapped.
     */
    private var selectedArea = "+86"

    private lateinit var rvArea: RecyclerView

    /**
     * The adapter is built with areaCodes itself, so a tapped position indexes the same list:
     * position 1 selects "+852".
     */
    private val areaAdapter by lazy {
        AreaListAdapter(areaCodes).apply {
            this.animationEnable = false
            setOnItemClickListener { _, _, position ->
                selectedArea = areaCodes[position]
                dismiss()
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(resources.getColor(R.color.color_f4f4f4))
        setBubbleShadowSize(XPopupUtils.dp2px(context, 1f))
        setBubbleShadowColor(Color.DKGRAY)
        setArrowWidth(XPopupUtils.dp2px(context, 8f))
        setArrowHeight(XPopupUtils.dp2px(context, 9f))
        setArrowRadius(XPopupUtils.dp2px(context, 2f))
        rvArea = findViewById(R.id.rv_area)
        val itemAnimator = rvArea.itemAnimator
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0L
        }
        // The item animator is removed entirely, so list updates are not animated.
        rvArea.itemAnimator = null
        //添加数据源
        rvArea.adapter = areaAdapter
        with(areaCodes) {
            add("+86")
            add("+852")
            add("+886")
            add("+853")
            add("+65")
            add("+81")
            add("+44")
            add("+1")
            add("+61")
            add("+7")
            add("+33")
            add("+49")
            add("+31")
            add("+62")
            add("+354")
        }

        // The adapter is refreshed once the list has been filled.
        areaAdapter.setList(areaCodes)

    }

    /**
     * Returns the last tapped code, or "+86" if nothing has been tapped.
     */
    fun getArea(): String {
        return selectedArea
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bubble_attach_popup
    }
}
