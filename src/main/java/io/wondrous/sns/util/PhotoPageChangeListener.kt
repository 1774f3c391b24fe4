/*
 * Makes a photo pager loop. Landing on the last page snaps to index 1, and landing on the first
 * page snaps to count − 2. Paging is turned off while a scroll settles and turned back on at idle,
 * when the stored position is applied without animation. The counter shows that position.
 */
package io.wondrous.sns.util

import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import io.wondrous.sns.ui.adapters.NotScrollableViewPager
import io.wondrous.sns.ui.adapters.PhotosAdapter

class PhotoPageChangeListener(
    private val photoViewPager: NotScrollableViewPager,
    private val photosAdapter: PhotosAdapter,
    private val photoCounter: TextView
) : ViewPager.OnPageChangeListener {
    /**
     * -1 means no jump is pending; any other value is the page to set once scrolling is idle.
     */
    private var currentPosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_SETTLING -> photoViewPager.pagingEnabled = false
            ViewPager.SCROLL_STATE_IDLE -> {
                photoViewPager.pagingEnabled = true
                if (currentPosition != -1) {
                    // The jump is applied here, after the scroll has finished, rather than during
                    // selection.
                    photoViewPager.setCurrentItem(currentPosition, false)
                    currentPosition = -1
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        // Example with count 5: selecting 4 stores 1, selecting 0 stores 3, and selecting 2 stores
        // 2.
        when (position + 1 == photosAdapter.count) {
            true -> currentPosition = 1
            else -> if (position == 0) currentPosition = photosAdapter.count - 2
        }
        photoCounter.text = currentPosition.toString()
    }
}
