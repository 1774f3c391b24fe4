/*
 * Sets the circle border to 1dp in whole pixels when showBorder is true (truncated, so a density
 * of 2.75 gives 2px), and to zero otherwise.
 */
package com.aa.swipe.ui.user

import de.hdodenhof.circleimageview.CircleImageView

class CircleImageViewBorderHelper {
    fun applyBorder(
        circleImageView: CircleImageView,
        showBorder: Boolean,
    ) {
        circleImageView.borderWidth =
            if (showBorder) {
                (1 * circleImageView.context.resources.displayMetrics.density).toInt()
            } else {
                0
            }
    }
}
