package com.aa.swipe.settings.dev.nav

/**
 * The [NavOrderViewHolder] interface receives callbacks as an item is moved.
 */
interface NavOrderViewHolder {

    /**
     * Callback when an item has been selected.
     */
    fun onItemSelected()

    /**
     * Callback when the selected item has been cleared or unselected.
     */
    fun onItemClear()
}
