/*
 * Builds tooltip builders that report back to this helper and tracks which tooltip views are
 * currently shown, so callers can check or hide them by id. A view is added on its shown callback
 * and removed on hidden or failed, while close does nothing.
 */
package io.wondrous.sns.util

import android.view.View
import android.view.ViewGroup
import it.sephiroth.android.library.tooltip.Tooltip

class TooltipHelper : Tooltip.Callback {
    private val tooltips = mutableListOf<Tooltip.TooltipView>()

    fun createBuilder(): Tooltip.Builder {
        return Tooltip.Builder()
            .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
            .withCallback(this)
    }

    fun createBuilderWithId(toolTipId: Int): Tooltip.Builder {
        return Tooltip.Builder(toolTipId)
            .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
            .withCallback(this)
    }

    fun hasTooltip(id: Int): Boolean {
        return tooltips.any { it.tooltipId == id }
    }

    fun hideAll() {
        tooltips.forEach { it.hide() }
    }

    fun hideTooltip(id: Int) {
        tooltips.forEach {
            if (it.tooltipId == id) {
                it.hide()
            }
        }
    }

    override fun onTooltipHidden(tooltitp: Tooltip.TooltipView) {
        tooltips.remove(tooltitp)
    }

    override fun onTooltipFailed(tooltitp: Tooltip.TooltipView) {
        tooltips.remove(tooltitp)
    }

    override fun onTooltipShown(tooltitp: Tooltip.TooltipView) {
        tooltips.add(tooltitp)
    }

    override fun onTooltipClose(tooltitp: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {
        // no-op for now
    }

    companion object {
        /**
         * Adds the tooltip only if it is a View with no parent, attaching it to the root of
         * windowChild's hierarchy at full size, shifted by offsetX and offsetY as left and top
         * margins.
         */
        @JvmStatic
        fun Tooltip.TooltipView.showInWindow(windowChild: View, offsetX: Int = 0, offsetY: Int = 0) {
            (this as? View)?.takeIf { it.parent == null }?.let {
                val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    topMargin = offsetY
                    leftMargin = offsetX
                }
                (windowChild.rootView as ViewGroup).addView(it, lp)
            }
        }
    }
}
