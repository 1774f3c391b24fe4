/*
 * Builds and maintains the next-date tab row inside an app bar, turning each NextDateTab into a
 * tagged tab and reporting selections to a TabListener. Construction finds the views, rebuilds the
 * tabs, and only afterwards attaches the selection listener. Every rebuild, whether from
 * construction or from a change to the free-drinks flag, clears all tabs, adds the enabled ones in
 * enum order, strips bottom margins from tab icons and then pads the outer tab views. Callers may
 * also select the first tab, toggle visibility of the row and its bottom border, or change its
 * app-bar scroll flags.
 */
package io.wondrous.sns.nextdate.marquee

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.aa.swipe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.meetme.util.android.Views
import io.wondrous.sns.feed2.DateTabBottomBorder
import io.wondrous.sns.util.extensions.resetPadding
import io.wondrous.sns.util.extensions.updatePadding
import rn.TabSelectedListenerAdapter

class NextDateTabLayoutHolder(parent: AppBarLayout, private val tabListener: TabListener) {

    /**
     * Receives the enum value stored as the tag of whichever tab becomes selected.
     */
    interface TabListener {

        fun onTabChange(tab: NextDateTab)
    }

    val tabLayout: TabLayout = parent.findViewById(R.id.sns_next_date_tab_layout)
    val dateTabBottomBorder: DateTabBottomBorder = parent.findViewById(R.id.dateTabBottomBorder)

    /**
     * Starts false, so the first build omits FREE_DRINKS; it must be declared before init, which
     * reads it through setUp.
     */
    private var freeDrinksEnabled: Boolean = false

    /**
     * populateTabs runs before the listener is attached, so the automatic selection of the first
     * added tab during construction is not reported to tabListener.
     */
    init {
        setUp()
    }

    /**
     * The tag carries the enum back out in onTabSelected, so any tab created without it is ignored
     * there.
     */
    fun createTab(nextDateTab: NextDateTab) = tabLayout.newTab()
        .setText(nextDateTab.title)
        .setIcon(nextDateTab.icon)
        .setTag(nextDateTab)

    /**
     * Rebuilding after construction removes and re-adds tabs while the listener is attached, so
     * the new first tab's selection can reach onTabChange.
     */
    fun populateTabs() {
        tabLayout.removeAllTabs()
        // With the flag false only NEXT_DATE and MY_DATE are added; with it true all three are
        // added.
        NextDateTab.values()
            .filter { if (it == NextDateTab.FREE_DRINKS) freeDrinksEnabled else true }
            .forEach {
                tabLayout.addTab(createTab(it))
            }
        // Margins and padding are applied after the tab views exist, since both walk the current
        // child views.
        removeImageBottomMargins(tabLayout)
        applyTabPadding()
    }

    private fun setUp() {
        populateTabs()
        tabLayout.addOnTabSelectedListener(object : TabSelectedListenerAdapter() {

                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabTag = tab.tag
                    if (tabTag != null && tabTag is NextDateTab) {
                        tabListener.onTabChange(tabTag)
                    }
                }
            }
        )
    }

    /**
     * Pads only the outer edges of the tab strip: with two tabs, the first gets the dimension as
     * left padding and the second as right padding; with three, the middle one is reset; a single
     * tab is reset instead; zero tabs leave nothing to do.
     */
    private fun applyTabPadding() {
        val paddingInPixels = tabLayout.resources.getDimensionPixelOffset(R.dimen.sns_next_date_tabs_padding)
        // The layout's first child is taken as the group holding one view per tab.
        val vg = tabLayout.getChildAt(0) as ViewGroup

        val childCount = vg.childCount
        if (childCount == 1) {
            vg.getChildAt(0).resetPadding()
        } else if (childCount > 1) {
            for (i in 0 until childCount) {
                val tabView = vg.getChildAt(i)

                if (i == 0) {
                    tabView.updatePadding(left = paddingInPixels)
                } else if (i == childCount - 1) {
                    tabView.updatePadding(right = paddingInPixels)
                } else {
                    tabView.resetPadding()
                }
            }
        }
    }

    // Clean positioning for icons from styles.
    fun removeImageBottomMargins(viewGroup: ViewGroup) {
        // Walks the whole subtree depth first, so icons nested inside tab views are reached from
        // the TabLayout passed by populateTabs.
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            if (child is ViewGroup) {
                // Recursively find child image views.
                removeImageBottomMargins(child)
            } else if (child is ImageView) {
                val imageLayoutParams = child.getLayoutParams()
                if (imageLayoutParams is ViewGroup.MarginLayoutParams) {
                    // Image view margins are in layout params.
                    imageLayoutParams.bottomMargin = 0
                }
                // Layout params are reassigned and a layout is requested even when they carry no
                // margins, so the change takes effect on the next layout pass.
                child.setLayoutParams(imageLayoutParams)
                child.requestLayout()
            }
        }
    }

    /**
     * Does nothing when there are no tabs, because getTabAt returns null.
     */
    fun selectFirstTab() {
        tabLayout.getTabAt(0)?.select()
    }

    /**
     * Skips the rebuild when the value is unchanged, so repeated calls keep the current tabs and
     * selection.
     */
    fun setFreeDrinksEnabled(value: Boolean) {
        val isChanged = value != freeDrinksEnabled
        freeDrinksEnabled = value
        if (isChanged) populateTabs()
    }

    fun setVisible(isVisible: Boolean) {
        Views.setVisibilityFromBoolean(isVisible, tabLayout, dateTabBottomBorder)
    }

    /**
     * Flags are applied only when the tab layout has AppBarLayout params; reassigning the params
     * makes the view pick up the new flags.
     */
    fun setScrollFlags(flags: Int) {
        val layoutParams = tabLayout.layoutParams
        if (layoutParams is AppBarLayout.LayoutParams) {
            layoutParams.scrollFlags = flags
            tabLayout.layoutParams = layoutParams
        }
    }
}
