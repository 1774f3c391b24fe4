/*
 * Scrolls a RecyclerView horizontally at a constant speed in density-independent pixels per
 * millisecond by reposting one Runnable on each animation frame. Each frame turns elapsed time
 * into a whole-pixel delta, scrolls by it, and reposts only while content remains past the right
 * edge. Listeners for lifecycle stop, scroll-state change, touch interception and adapter changes
 * all funnel into stop(), which tears down once however many of them fire.
 */
package sns.recyclerview

import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

class RecyclerViewContentAutoScroller(
    displayMetrics: DisplayMetrics,
    dpPerMs: Float = 0.02f,
    private val target: RecyclerView,
    private val lifecycle: Lifecycle
) {

    companion object

    private var lastTickTime: Long = 0L
    private var scrolledPx: Int = 0

    private lateinit var lifecycleObserver: LifecycleObserver

    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private lateinit var interactionListener: RecyclerView.SimpleOnItemTouchListener

    private lateinit var dataObserver: RecyclerView.AdapterDataObserver

    /**
     * Speed in physical pixels per millisecond; for example, the default 0.02 at density 2.0 gives
     * 0.04 px/ms, or 40 px per second.
     */
    private val pixelsPerMs = dpPerMs * displayMetrics.density.toFloat()

    /**
     * Starts false; the first stop() flips it, so teardown runs only once even when several
     * listeners call stop().
     */
    private val running = AtomicBoolean(false)

    /**
     * Passes itself along so every repost uses the same instance, which is the one removeCallbacks
     * in stop() cancels.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            scrollAndReschedule(this)
        }
    }

    /**
     * Derives the total distance due since lastTickTime and subtracts what was already scrolled;
     * truncation keeps the fraction for later frames. For example, at 0.06 px/ms after 100 ms the
     * total is 6.0, and with scrolledPx at 4 it returns 2 and sets scrolledPx to 6.
     */
    private fun consumeScrollDelta(): Int {
        val diff = System.currentTimeMillis() - lastTickTime
        val scrolledInThisTick = diff * pixelsPerMs
        val scrollPoints = (scrolledInThisTick - scrolledPx).toInt()
        scrolledPx += scrollPoints
        return scrollPoints
    }

    internal fun stop() {
        if (running.compareAndSet(false, true)) {
            target.removeCallbacks(scrollRunnable)

            lifecycle.removeObserver(lifecycleObserver)
            target.d1(scrollListener)
            target.c1(interactionListener)
            // The !! throws if the adapter has been cleared before stop() runs.
            target.adapter!!.G(
                dataObserver
            )
        }
    }

    internal fun isLastItem(item: View): Boolean {
        return target.d0(item) == target.adapter!!.itemCount - 1
    }

    internal fun getLastChild(target: ViewGroup): View? {
        // Returns null for an empty group, which makes canScrollFurther end the loop.
        return if (target.childCount == 0) null else target[this.target.childCount - 1]
    }

    internal fun scrollAndReschedule(runnable: Runnable) {
        val scrollPoints = consumeScrollDelta()
        // With less than one whole pixel due, the frame reposts without scrolling, so slow speeds
        // still build up over several frames.
        if (scrollPoints == 0) {
            target.postOnAnimation(runnable)
            return
        }

        target.scrollBy(scrollPoints, 0)

        // When this is false the loop just ends without calling stop(), so the listeners stay
        // registered.
        if (canScrollFurther()) {
            target.postOnAnimation(runnable)
        }
    }

    internal fun canScrollFurther(): Boolean {
        val lastItem = getLastChild(target)
        val resultOfCheck = if (lastItem != null) {
            // If the last attached child is not the adapter's final item, more content exists and
            // scrolling continues.
            if (!isLastItem(lastItem)) {
                true
            } else {
                val manager =
                    target.layoutManager ?: throw IllegalStateException("Required value was null.".toString())
                val lastItemParams = lastItem.layoutParams
                lastItemParams as RecyclerView.LayoutParams
                // untilScreenEnd is t0() minus right padding minus the sum of c0(lastItem) and the
                // right margin; zero or more ends the loop and a negative value keeps it going.
                val untilScreenEnd =
                    manager.t0() - manager.paddingRight - (manager.c0(lastItem) + lastItemParams.rightMargin)
                if (untilScreenEnd >= 0) {
                    false
                } else {
                    true
                }
            }
        } else {
            false
        }
        return resultOfCheck
    }

    private class ObserveLifecycle(private val scroller: RecyclerViewContentAutoScroller) : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            scroller.stop()
        }

    }

    private class CancelScrollOnInteraction(private val scroller: RecyclerViewContentAutoScroller) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scroller.stop()
        }
    }

    private class CancelScrollOnInteraction1(private val scroller: RecyclerViewContentAutoScroller) :
        RecyclerView.SimpleOnItemTouchListener() {
        /**
         * Returning false leaves the touch with the children and the RecyclerView; the call is
         * made only to stop scrolling.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            //always false because it's only needed the interaction
            scroller.stop()
            return false
        }
    }

    private class CancelScrollOnDataChange(private val scroller: RecyclerViewContentAutoScroller) :
        RecyclerView.AdapterDataObserver() {
        /**
         * Every adapter callback overridden in this observer routes here and stops the scroller.
         */
        override fun a() {
            scroller.stop()
        }

        override fun b(positionStart: Int, itemCount: Int) {
            a()
        }

        override fun d(positionStart: Int, itemCount: Int) {
            a()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            a()
        }

        override fun f(
            positionStart: Int,
            itemCount: Int
        ) {
            a()
        }

    }

}
