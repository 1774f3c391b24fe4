package com.aa.swipe.settings.dev.nav

/**
 * Interface class that facilitates drag and drop item move actions.
 */
interface NavItemTouchHelperAdapter {

    /**
     * Callback to be called when an item is moved.
     *
     * @param fromPosition The position of the item when the event occurred.
     * @param toPosition The position to where the item will be moved to.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
