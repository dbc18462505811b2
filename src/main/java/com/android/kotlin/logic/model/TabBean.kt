/*
 * Mutable tab description whose title and two icon properties are returned by the TabItem getters,
 * letting tab widgets read them through that interface.
 */
package com.android.kotlin.logic.model

import tab.TabItem

data class TabBean(var title: String = "", var selectedIcon: Int = 0, var unSelectedIcon: Int = 0):
    TabItem {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

}
