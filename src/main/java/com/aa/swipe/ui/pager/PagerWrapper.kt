/*
 * Declares the pager operations callers use, so they need not depend on ViewPager2 directly.
 */
package com.aa.swipe.ui.pager

import androidx.viewpager2.widget.ViewPager2

interface PagerWrapper {
    fun hasAdapter(): Boolean
    fun getCurrentItem(): Int
    fun getItemCount(): Int
    fun setOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback)
    fun removeOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback)
}
