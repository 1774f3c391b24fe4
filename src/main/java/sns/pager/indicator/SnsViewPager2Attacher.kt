/*
 * Connects a scrolling indicator to a ViewPager2. On attach it stores the pager and its current
 * adapter, sets the dot count and position, and registers an adapter observer and a page-change
 * callback. Scroll offsets go to the base class's scroll update, a whole-data change triggers a
 * reattach, and a page selection resyncs the dots only while the pager is idle. Subclasses can
 * override updateIndicator or refreshIndicator to change how count and position reach the dots.
 * The registrations stay in place until detachFromPager removes them.
 */
package sns.pager.indicator

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.tinkoff.scrollingpagerindicator.AbstractViewPagerAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Attaches a [ScrollingPagerIndicator] to a [ViewPager2] as the library's ViewPager2Attacher does,
 * with the refresh of dot count and position open to subclasses (the served library, 1.2.1, keeps
 * that step and the attached pager and adapter private).
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class SnsViewPager2Attacher : AbstractViewPagerAttacher<ViewPager2>() {

    /**
     * Both are kept so that detachFromPager can unregister the same instances it registered.
     */
    private var dataSetObserver: RecyclerView.AdapterDataObserver? = null
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /** The pager's adapter, as it was when the indicator was attached. */
    protected var adapter: RecyclerView.Adapter<*>? = null
        private set

    /**
     * Set only in attachToPager; the refresh path asserts this and adapter are non-null, so no
     * refresh may run before attaching.
     */
    protected var pager: ViewPager2? = null
        private set

    override fun attachToPager(indicator: ScrollingPagerIndicator, pager: ViewPager2) {
        // Throws IllegalStateException when the pager has no adapter yet; the adapter is captured
        // here, so a later adapter swap on the pager is not observed.
        val attachedAdapter = checkNotNull(pager.adapter) { "Set adapter before call attachToPager() method" }
        adapter = attachedAdapter
        this.pager = pager
        // The first sync runs before any callback is registered, so the dots are right before the
        // first scroll event.
        updateIndicatorDotsAndPosition(indicator)

        dataSetObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Only onChanged is overridden, so range notifications such as item insertions or
                // removals do not reach the indicator.
                indicator.reattach()
            }
        }.also { attachedAdapter.registerAdapterDataObserver(it) }

        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Starts true because no scroll is in progress at attach; it then mirrors whether the
            // last reported scroll state was idle.
            private var idleState = true

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Passes the fractional position on every scroll frame, so the dots move along
                // with the swipe.
                updateIndicatorOnPagerScrolled(indicator, position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                // A selection reported during a drag or settle is skipped, e.g. a swipe from page
                // 2 to page 3 reports page 3 while settling, so only the scroll updates move the
                // dots; while idle, the count and position are read again.
                if (idleState) {
                    updateIndicatorDotsAndPosition(indicator)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Any state other than idle, such as dragging or settling, marks a scroll in
                // progress.
                idleState = state == ViewPager2.SCROLL_STATE_IDLE
            }
        }.also { pager.registerOnPageChangeCallback(it) }
    }

    override fun detachFromPager() {
        // Uses the stored adapter and pager rather than the pager's current adapter, so the
        // observer is removed from the adapter it was added to.
        dataSetObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
        onPageChangeCallback?.let { pager?.unregisterOnPageChangeCallback(it) }
    }

    private fun updateIndicatorDotsAndPosition(indicator: ScrollingPagerIndicator) {
        // The !! assertions throw NullPointerException if this runs before attachToPager has
        // stored both fields.
        refreshIndicator(indicator, adapter!!, pager!!)
    }

    /**
     * The default sets the count and then the position; e.g. 5 items with current item 2 gives
     * five dots with the third selected.
     */
    open fun updateIndicator(indicator: ScrollingPagerIndicator,
                             itemCount: Int,
                             currentItem: Int) {
        indicator.setDotCount(itemCount)
        indicator.setCurrentPosition(currentItem)
    }

    /**
     * Default reads the adapter's item count and the pager's current item; an override can report
     * other values, e.g. fewer dots than items.
     */
    open fun refreshIndicator(indicator: ScrollingPagerIndicator,
                              attachedAdapter: RecyclerView.Adapter<*>,
                              pager: ViewPager2
    ) {
        updateIndicator(indicator, attachedAdapter.itemCount, pager.currentItem)
    }
}
