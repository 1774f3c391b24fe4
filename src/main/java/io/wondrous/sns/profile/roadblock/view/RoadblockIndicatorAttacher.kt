/*
 * Maps ViewPager2 page positions onto indicator dot positions whenever the adapter is a
 * RoadblockModulePagerAdapter, so pages and dots need not match one to one. Scroll updates and
 * full refreshes both ask that adapter for the indicator index. Any other adapter falls through to
 * the base attacher unchanged.
 */
package io.wondrous.sns.profile.roadblock.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.wondrous.sns.profile.roadblock.adapter.RoadblockModulePagerAdapter
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import sns.pager.indicator.SnsViewPager2Attacher

internal class RoadblockIndicatorAttacher : SnsViewPager2Attacher() {

    override fun updateIndicatorOnPagerScrolled(indicator: ScrollingPagerIndicator, position: Int, positionOffset: Float) {
        var position = position
        val pagerAdapter = adapter
        if (pagerAdapter is RoadblockModulePagerAdapter) {
            val adapterPos = pagerAdapter.getIndicatorIndex(position)
            position = adapterPos
        }
        // NO_POSITION marks a page with no dot, and scroll events for such pages are dropped
        // instead of reaching the base class.
        if (position != RecyclerView.NO_POSITION) {
            super.updateIndicatorOnPagerScrolled(indicator, position, positionOffset)
        }
    }

    override fun refreshIndicator(indicator: ScrollingPagerIndicator, attachedAdapter: RecyclerView.Adapter<*>, pager: ViewPager2) {
        if (attachedAdapter is RoadblockModulePagerAdapter) {
            // The dot count comes from the adapter's indicator count, not from its item count, so
            // pages without a dot add none.
            indicator.setDotCount(attachedAdapter.getIndicatorCount())
            val indicatorCurrentPos = attachedAdapter.getIndicatorIndex(pager.currentItem)

            // Pages without an indicator index leave the current dot unchanged
            if (indicatorCurrentPos != RecyclerView.NO_POSITION) {
                indicator.setCurrentPosition(indicatorCurrentPos)
            }
        } else {
            super.refreshIndicator(indicator, attachedAdapter, pager)
        }
    }
}
