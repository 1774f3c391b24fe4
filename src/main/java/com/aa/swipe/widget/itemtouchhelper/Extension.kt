package com.aa.swipe.widget.itemtouchhelper

/**
 * Supplies the width of the action area.
 */
interface Extension {
    /**
     * returns total width defined for the action area.
     */
    fun getActionWidth(): Float
}
