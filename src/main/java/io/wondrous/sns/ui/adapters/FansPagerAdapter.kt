/*
 * Pages a fans list into up to three tabs: an optional per-broadcast tab, a weekly tab and an
 * all-time tab. Their positions depend on whether a broadcast id exists. The same positions choose
 * the fragment for each page and the themed style for its stats view. When a page is destroyed
 * inside a bottom sheet, nested scrolling is switched off across the pager and turned back on for
 * the first list in the current fragment, so the sheet follows the visible list.
 */
package io.wondrous.sns.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.wondrous.sns.ui.BroadcastFansFragment
import io.wondrous.sns.ui.FansFragment
import io.wondrous.sns.ui.views.SnsStreamFansStatsView
import io.wondrous.sns.util.ThemeUtils
import com.aa.swipe.R

class FansPagerAdapter(
    fm: FragmentManager,
    private val userId: String,
    private val followSource: String?,
    private val fansHeaderName: String?,
    withAllTime: Boolean,
    private val broadcastId: String?,
    isShowingGifts: Boolean,
    private val isBroadcasting: Boolean,
    private val isOnEndScreen: Boolean,
    private val isBouncer: Boolean
) : TabbedFragmentAdapter(fm) {

    /**
     * With no broadcast id the broadcast tab is absent (-1), so week is 0 and all-time is 1; with
     * one, the positions are 0, 1 and 2.
     */
    val broadcastPosition: Int = if (broadcastId.isNullOrEmpty()) -1 else 0
    val weekPosition: Int = broadcastPosition + 1
    val allPosition: Int = weekPosition + 1

    /**
     * The end screen or hidden gifts leave one page, at position 0; for example, a broadcast id
     * with all-time shown gives 2 + 1 = 3 pages.
     */
    private val pageCount: Int = when {
        isOnEndScreen || !isShowingGifts -> 1
        withAllTime -> allPosition + 1
        else -> weekPosition + 1
    }

    override fun getCount(): Int = pageCount

    fun createStatsView(context: Context, position: Int): SnsStreamFansStatsView {
        val styleRes = when (position) {
            broadcastPosition -> R.attr.snsBroadcastDiamondStreamStatsStyle
            weekPosition -> R.attr.snsWeekDiamondStreamStatsStyle
            allPosition -> R.attr.snsLifetimeDiamondStreamStatsStyle
            else -> throw IndexOutOfBoundsException("Position $position is outside count $pageCount")
        }

        val themedContext = ThemeUtils.createThemedContext(
            context,
            ThemeUtils.resolveAttribute(context, styleRes).resourceId
        )

        return SnsStreamFansStatsView(themedContext)
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            // Position 0 maps here only when broadcastId is non-empty.
            broadcastPosition -> BroadcastFansFragment.newInstance(broadcastId!!, isBroadcasting, isOnEndScreen, isBouncer)
            weekPosition -> FansFragment.newInstance("WEEK", userId, followSource, fansHeaderName, broadcastId)
            allPosition -> FansFragment.newInstance("ALL", userId, followSource, fansHeaderName, broadcastId)
            else -> throw IndexOutOfBoundsException("Position $position is outside count $pageCount")
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)

        findBottomSheetParent(container)?.let { dialog ->
            // Fragment content has changed so ensure the views are in an expected state
            disableNestedScrollingChildren(container)
            // This runs after the parent's destroyItem, so nested scrolling is set on whatever
            // view the current fragment has at that point.
            currentFragment.view?.also(::setBottomSheetScrollingChild)
            dialog.requestLayout()
        }
    }

    /**
     * Climbs the ancestors and returns the parent of the first one whose CoordinatorLayout params
     * carry a BottomSheetBehavior, or null when none is found.
     */
    private fun findBottomSheetParent(view: ViewGroup): View? {
        var parent = view.parent

        while (parent is ViewGroup) {
            val viewParent = if (parent.layoutParams.let { it is CoordinatorLayout.LayoutParams && it.behavior is BottomSheetBehavior<*> }) {
                // The bottom sheet carries the BottomSheetBehavior; return the view hosting it
                parent.parent
            } else {
                null
            }

            if (viewParent is View) {
                return viewParent
            }

            parent = parent.parent
        }

        return null
    }

    // Tests this view, then its children depth-first, stopping at the first match
    private fun View.anyChild(predicate: (View) -> Boolean): Boolean {
        if (predicate(this)) {
            return true
        }
        val group = this as? ViewGroup ?: return false
        // The range includes childCount, where getChildAt gives null, and the null check skips
        // that index.
        return (0..group.childCount).any { index ->
            val child = group.getChildAt(index)
            child != null && (predicate(child) || child.anyChild { predicate(it) })
        }
    }

    /**
     * The predicate always returns false, so the walk visits every view, the container itself
     * included.
     */
    private fun disableNestedScrollingChildren(view: View) {
        if (view is ViewGroup) {
            view.anyChild { disableNestedScrolling(it); false }
        }
    }

    /**
     * Returns whether nested scrolling was on before the call.
     */
    private fun disableNestedScrolling(child: View): Boolean {
        return ViewCompat.isNestedScrollingEnabled(child).also { isEnabled ->
            if (isEnabled) {
                ViewCompat.setNestedScrollingEnabled(child, false)
            }
        }
    }

    /**
     * Searching depth-first, only the first RecyclerView found is enabled; the result tells
     * whether one was found.
     */
    private fun setBottomSheetScrollingChild(view: View): Boolean {
        return view.anyChild { child ->
            if (child is RecyclerView) {
                ViewCompat.setNestedScrollingEnabled(child, true)
                true
            } else {
                false
            }
        }
    }
}
