/*
 * Adds a flag to a staggered grid layout manager that blocks scrolling on both axes while it is
 * false.
 */
package io.wondrous.sns.views.recyclerview

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class UnscrollableStaggeredGridLayoutManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    /**
     * When false, both axes report no scrolling, whatever the orientation allows.
     */
    var scrollingEnabled = true

    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && scrollingEnabled

    override fun canScrollVertically(): Boolean = super.canScrollVertically() && scrollingEnabled

}
