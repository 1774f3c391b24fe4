/*
 * Strategy whose label and frame drawing do nothing, returned when no decoration applies.
 */
package io.wondrous.sns.ui.decorations

import android.graphics.Canvas
import android.view.View

class NoDecorStrategy : DrawDecorationStrategy {
    override fun drawLabel(child: View, canvas: Canvas) {}
    override fun drawFrame(child: View, canvas: Canvas) {}
}
