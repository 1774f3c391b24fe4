/*
 * Passes each PagerWrapper call through to a ViewPager2.
 */
package com.aa.swipe.ui.pager

import androidx.viewpager2.widget.ViewPager2

class ViewPager2Wrapper(private val viewPager: ViewPager2) : PagerWrapper {

    override fun hasAdapter(): Boolean {
        return viewPager.adapter != null
    }

    override fun getCurrentItem(): Int = viewPager.currentItem

    /**
     * Returns 0 when no adapter is attached.
     */
    override fun getItemCount(): Int = viewPager.adapter?.getItemCount() ?: 0

    /**
     * Registering adds a callback rather than replacing one. Calling this twice with different
     * callbacks leaves both active until each is removed.
     */
    override fun setOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    override fun removeOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.unregisterOnPageChangeCallback(callback)
    }
}
