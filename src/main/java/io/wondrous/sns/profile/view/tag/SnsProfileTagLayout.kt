/*
 * Arranges profile tags as a flexbox of tag views and switches their layouts as tooltips open and
 * close. All tag views share one callback. When a tooltip is shown, that tag switches to its
 * collapsed constraints and every other tag to its expanded ones. All tags expand again once the
 * open-tooltip count falls back to zero.
 */
package io.wondrous.sns.profile.view.tag

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout

internal class SnsProfileTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Shown reports minus hidden reports, gathered from every child tag view.
     */
    private var openTooltipCount: Int = 0
    private val tooltipCallback = object : SnsProfileTagView.TooltipCallback {
        override fun onTooltipShown(view: SnsProfileTagView) {
            openTooltipCount++
            children.filterIsInstance<SnsProfileTagView>().forEach {
                // This is false only for the tag that reported the tooltip, so that tag collapses
                // and the rest expand.
                val propagateUpdate = it != view
                it.applyConstraints(propagateUpdate)
            }
        }

        override fun onTooltipHidden() {
            openTooltipCount--
            if (openTooltipCount == 0) {
                children.filterIsInstance<SnsProfileTagView>().forEach {
                    it.applyConstraints(true)
                }
            }
        }
    }

    fun setTags(tags: List<ProfileTag>) {
        // Rebuilds every child from the list, and each new view is given the same shared callback.
        removeAllViews()
        tags.forEach { tag ->
            SnsProfileTagView(
                context = context,
            ).apply {
                tooltipCallback = this@SnsProfileTagLayout.tooltipCallback
                bindTag(tag)
                this@SnsProfileTagLayout.addView(this)
            }
        }
    }
}
