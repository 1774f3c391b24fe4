/*
 * Lays items out in one line like LinearLayoutManager, but forces each item's size along the
 * orientation axis to an equal share of the padded space, so itemsInRow items fill it. Every way
 * RecyclerView builds layout params is routed through applySpanSize, which overwrites the width
 * when horizontal and the height when vertical.
 */
package io.wondrous.sns.ui.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanningLinearLayoutManager(
    context: Context,
    orientation: Int = LinearLayoutManager.HORIZONTAL,
    reverseLayout: Boolean = false,
    private val itemsInRow: Int = 3)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams().applySpanSize()
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return super.generateLayoutParams(c, attrs).applySpanSize()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp).applySpanSize()
    }

    /**
     * These getters are read on each call, so the share uses the manager's size at the moment the
     * params are generated, not at construction.
     */
    private val availableWidth get() = width - paddingRight - paddingLeft
    private val availableHeight get() = height - paddingBottom - paddingTop

    /**
     * Integer division drops the remainder: a 1000 px width with 10 px padding on each side and 3
     * items gives 980 / 3 = 326 px, leaving 2 px unused. itemsInRow must be above zero, or the
     * division throws.
     */
    private fun RecyclerView.LayoutParams.applySpanSize(): RecyclerView.LayoutParams {
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> this.width = (availableWidth / itemsInRow)
            LinearLayoutManager.VERTICAL -> this.height = (availableHeight / itemsInRow)
        }
        return this
    }

}
