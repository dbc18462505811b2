/*
 * Supplies a tab's title plus an Int icon for each selection state.
 */
package tab

interface TabItem {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
