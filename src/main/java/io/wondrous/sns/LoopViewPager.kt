package io.wondrous.sns

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.PagerAdapter
import kotlin.jvm.JvmOverloads

/**
 * To implement "infinite" loop sliding, we "wrap" our adapter so that the ViewPager sees more items
 * than the adapter.getCount() unique ones shown to the user.
 * We need to manually reset the current item to a non-edge position when swiping reaches the edges.
 * We also need to notify user of only "individual" items going on - this is why we intercept page change event
 * calls and translate our internally stored positions to user-scope positions.
 */
class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    /**
     * Only RIGHT and LEFT make isSwipeAllowed look at the finger's movement; ALL always allows
     * swiping and NONE always blocks it.
     */
    enum class SwipeDirection {
        ALL,
        RIGHT,
        LEFT,
        NONE
    }

    /** Calls user-listener after appropriate translation of indexes  */
    private val internalPageListener = object : OnPageChangeListener {
        // Kept as a float and compared as doubles below, so the starting -1 can never equal an
        // inner position.
        private var lastSelectedPage = -1f // -1 is different from any valid position
        private var lastOffset = -1f // -1 means no offset has been recorded yet

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val loopAdapter = loopAdapter
            if (loopAdapter != null) {
                val innerPosition = loopAdapter.toInnerPosition(position)
                // Resets only after two settled callbacks in a row (offset 0 now and last time) at
                // the first or last wrapper position, so a swipe still in progress is never cut
                // short.
                if (positionOffset == 0f && lastOffset == 0f && (position == 0 || position == loopAdapter.e() - 1)) {
                    // Compensate for swipe-to-infinity, reset view to non-edge position
                    S(innerPosition, false)
                }
                lastOffset = positionOffset
                // On the last inner item the offset is never passed on, so the user sees a jump to
                // page 0 past the halfway point instead of a partial scroll.
                if (innerPosition != loopAdapter.innerCount - 1) {
                    userPageListener?.onPageScrolled(innerPosition, positionOffset, positionOffsetPixels)
                } else {
                    if (positionOffset > .5) {
                        userPageListener?.onPageScrolled(0, 0f, 0)
                    } else {
                        userPageListener?.onPageScrolled(innerPosition, 0f, 0)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            val loopAdapter = loopAdapter
            if (loopAdapter != null) {
                val innerPosition = loopAdapter.toInnerPosition(position)
                // Several wrapper positions map to one inner position, so the user is told about a
                // selection only when the inner position changes.
                if (lastSelectedPage.toDouble() != innerPosition.toDouble()) {
                    lastSelectedPage = innerPosition.toFloat()
                    userPageListener?.onPageSelected(innerPosition)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Read by onInterceptTouchEvent, which only intercepts touches while the pager is
            // idle.
            scrollState = state
            val loopAdapter = loopAdapter
            if (loopAdapter != null) {
                // Uses the base getCurrentItem because the override returns the inner position,
                // and the edge check needs the wrapper position.
                val currentPosition = super@LoopViewPager.getCurrentItem()
                val innerPosition = loopAdapter.toInnerPosition(currentPosition)
                if (state == SCROLL_STATE_IDLE && (currentPosition == 0 || currentPosition == loopAdapter.e() - 1)) {
                    // Compensate for swipe-to-infinity, reset view to non-edge position
                    S(innerPosition, false)
                }
            }
            // The scroll state is passed on even when no adapter is set.
            userPageListener?.onPageScrollStateChanged(state)
        }
    }

    private var loopAdapter: LoopPagerAdapterWrapper? = null
    private var userPageListener: OnPageChangeListener? = null
    private var scrollState = SCROLL_STATE_IDLE
    private var allowedSwipeDirection = SwipeDirection.ALL
    private var touchStartX = 0f

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        allowedSwipeDirection = direction
    }

    override fun setCurrentItem(item: Int) {
        // currentItem is an inner position, so asking for the item already shown does nothing. Any
        // other item scrolls smoothly.
        if (currentItem != item) {
            S(item, true)
        }
    }

    /**
     * Takes an inner position and converts it to a wrapper position. Without an adapter the call
     * is ignored.
     */
    override fun S(item: Int, smoothScroll: Boolean) {
        loopAdapter?.let {
            super.S(it.toWrapperPosition(item), smoothScroll)
        }
    }

    fun isSwipeAllowed(event: MotionEvent): Boolean {
        return if (allowedSwipeDirection == SwipeDirection.ALL) {
            true
        } else if (allowedSwipeDirection == SwipeDirection.NONE) {
            false
        } else {
            // touchStartX comes only from ACTION_DOWN, so a move is measured from the last down
            // event. Other actions are always allowed.
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchStartX = event.x
                return true
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val diff = event.x - touchStartX
                // RIGHT blocks a rightward drag (positive diff) only on inner item 0. LEFT blocks
                // a leftward drag on every item.
                if (currentItem == 0 && diff > 0 && allowedSwipeDirection == SwipeDirection.RIGHT) {
                    // disable moving to right
                    return false
                } else if (diff < 0 && allowedSwipeDirection == SwipeDirection.LEFT) {
                    // disable moving to left
                    return false
                }
            }
            true
        }
    }

    /**
     * Only one user listener is kept, and setting another replaces it. The internal listener is
     * registered through super in init.
     */
    override fun c(listener: OnPageChangeListener) {
        userPageListener = listener
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // A null adapter is ignored, and the previous wrapper stays in place.
        if (adapter != null) {
            loopAdapter = LoopPagerAdapterWrapper(adapter)
            super.setAdapter(loopAdapter)
            // Goes through the overridden S, so this lands on the wrapper position for inner item
            // 0.
            S(0, false)
        }
    }

    override fun getAdapter(): PagerAdapter? {
        // Returns the unwrapped adapter, not the wrapper passed to the base class.
        return if (loopAdapter != null) loopAdapter!!.innerAdapter else null
    }

    override fun getCurrentItem(): Int {
        // Gives 0 when no adapter is set.
        return loopAdapter?.toInnerPosition(super.getCurrentItem()) ?: 0
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = loopAdapter?.innerCount ?: 0

        // With no adapter or no inner items, every touch is reported as not handled.
        return if (isSwipeAllowed(event) && count > 0) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeAllowed(event) && scrollState == SCROLL_STATE_IDLE) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    init {
        // Must follow the internalPageListener declaration, since Kotlin runs initializers in
        // order.
        super.c(internalPageListener)
    }
}
