/*
 * Feeds the safety pledge pages to a ViewPager, building one themed SafetyPledgePageView per
 * position and returning that view as the item key. Each view gets the shared listener, the
 * background-check visibility and a progress label that leaves INTRO out of the count.
 */
package com.selvetor.safety

import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R
import androidx.viewpager.widget.PagerAdapter
import io.wondrous.sns.util.ThemeUtils
import android.view.ContextThemeWrapper

internal class SafetyPledgePageAdapter(
    private val listener: SafetyPledgePageView.SafetyPledgePagerListener,
    private val appName: String
) : PagerAdapter() {

    /**
     * Setting this notifies the pager so that pages built later pick up the new visibility.
     */
    var backgroundCheckTextEnabled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var pages: List<SafetyPledgePage> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // Pages are inflated under the resolved safety pledge style, or the default style if the
        // theme doesn't set the attribute.
        val themeResId = ThemeUtils.resolveStyle(context, R.attr.snsSafetyPledgeStyle, R.style.Sns_SafetyPledge_Default)
        val wrappedContext = ContextThemeWrapper(context, themeResId)
        val page = SafetyPledgePageView(wrappedContext, pages[position], appName).apply {
            setBackgroundCheckTextEnabled(backgroundCheckTextEnabled)
            setButtonListener(listener)

            // The intro page is not counted in the progress
            val introManuallySkipped = SafetyPledgePage.INTRO !in pages
            // With DEFAULT_PAGES (four entries, INTRO first) the penalty is 0 and pageCount is 3,
            // so position 1 reads 1 of 3. Without INTRO the penalty is 1, so position 0 reads 1 of
            // size. This works only if INTRO, when present, sits at index 0.
            val introPagePenalty = if (introManuallySkipped) 1 else 0
            val pageCount = pages.size + if (SafetyPledgePage.INTRO in pages) -1 else 0

            updateProgress(position + introPagePenalty, pageCount)
        }

        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * The key returned by instantiateItem is the view itself, so identity is the right test.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun getCount() = pages.size

    /**
     * Returns the 1-based position of the page, or 0 when the page is not in the list.
     */
    fun getPageNumber(page: SafetyPledgePage): Int {
        return pages.indexOf(page) + 1
    }
}
