/*
 * Contract for painting a decoration's label and frame for a child view onto a canvas.
 */
package io.wondrous.sns.ui.decorations

import android.graphics.Canvas
import android.view.View

interface DrawDecorationStrategy {
    fun drawLabel(child: View, canvas: Canvas)
    fun drawFrame(child: View, canvas: Canvas)
}
