/*
 * Draws an optional drawable around a child view at a fixed level, stretched past the child's
 * edges by an offset, and draws no label.
 */
package io.wondrous.sns.ui.decorations

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class DrawDecorationFrame(
    private val frameDrawable: Drawable?,
    private val frameLevel: Int,
    private val frameOffset: Int
) : DrawDecorationStrategy {

    override fun drawFrame(child: View, canvas: Canvas) {
        // With a null drawable nothing is drawn at all.
        frameDrawable?.let {
            // Level and bounds are set again on every call because one drawable instance serves
            // every child this strategy decorates.
            frameDrawable.level = frameLevel
            // Bounds grow by frameOffset on each side, so a child at 0,0 to 100,100 with offset 4
            // gets a frame at -4,-4 to 104,104.
            frameDrawable.setBounds(
                child.left - frameOffset,
                child.top - frameOffset,
                child.right + frameOffset,
                child.bottom + frameOffset
            )
            it.draw(canvas)
        }
    }

    override fun drawLabel(child: View, canvas: Canvas) {
    }

}
