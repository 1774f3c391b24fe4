/*
 * Tells whether the pager sits on its last page, or has no adapter.
 */
@file:JvmName("ViewPager2Kt")

package io.wondrous.sns.androidx.viewpager2

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.isLastItem(): Boolean {
    val adapter = adapter
    return adapter == null || currentItem >= adapter.itemCount - 1
}
