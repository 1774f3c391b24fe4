/*
 * Places a child view above a dependency by splitting the bottom offset it is given into a bottom
 * margin plus matching bottom padding.
 */
package io.wondrous.sns.views.coordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.meetme.util.android.DisplayUtils
import kotlin.math.roundToInt

class BottomInputHybridBehavior(context: Context, attributeSet: AttributeSet) : BottomOffsetBehavior(context, attributeSet) {
    private val oneDp by lazy { (DisplayUtils.dpToPx(context, 1)).roundToInt() }

    override fun applyBottomOffset(child: View, dependency: View, bottomOffset: Int) {
        // The padding is the dependency's top padding plus one pixel-rounded dp; for example,
        // offset 100, paddingTop 8 and oneDp 3 give margin 89 and padding 11, which goes negative
        // when the offset is below that sum.
        val totalPadding = dependency.paddingTop + oneDp

        val params = (child.layoutParams as ViewGroup.MarginLayoutParams)
        params.bottomMargin = bottomOffset - totalPadding
        child.layoutParams = params
        child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, totalPadding)
    }
}
