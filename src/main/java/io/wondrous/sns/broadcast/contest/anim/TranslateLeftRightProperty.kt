/*
 * Converts between a fraction and a view's translationX so an animator can slide the view
 * horizontally; get and set are inverses over the span of parent width plus view width.
 */
package io.wondrous.sns.broadcast.contest.anim

import android.util.Property
import android.view.View
import android.view.ViewGroup

/**
 * An [Property] which translates a [View] left to right
 */
internal class TranslateLeftRightProperty : Property<View, Float>(Float::class.java, "translateFromLeftToRight") {

    override fun get(view: View): Float {
        val parentGroup = getParentGroup(view)
        return (view.translationX + view.measuredWidth) / (parentGroup.measuredWidth + view.measuredWidth)
    }

    private fun getParentGroup(view: View) =
        view.getParent() as ViewGroup

    private fun setTranslateLeftRight(view: View, value: Float) {
        val parentGroup = getParentGroup(view)
        // With a parent 300 wide and a view 100 wide, value 0 gives -100, 0.5 gives 100 and 1
        // gives 300.
        view.translationX = (parentGroup.measuredWidth + view.measuredWidth) * value - view.measuredWidth
    }

    override fun set(view: View, value: Float) {
        setTranslateLeftRight(view, value)
    }
}
