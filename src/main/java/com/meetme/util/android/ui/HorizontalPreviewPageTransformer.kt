/*
 * Lays out ViewPager2 pages so that the neighbouring pages peek in from the sides. Each page's x
 * is set directly, and pages within one position of the current page shrink toward scaleFactor.
 * transformPage splits positions into a near range (|position| ≤ 1) and a far range and maps each
 * to 0–1 progress. translatePage then turns that progress into a distance from the pager's centre
 * using percentages of the pager width. getViewPager finds the pager through the page's
 * RecyclerView parent.
 */
package com.meetme.util.android.ui

import android.view.View
import android.view.ViewParent
import android.view.animation.Interpolator
import androidx.annotation.FloatRange
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import sns.animation.interpolator.createInterpolator

class HorizontalPreviewPageTransformer(
    @FloatRange(from = 0.0, to= 1.0) val scaleFactor: Float = 1f,
    val scaleInterpolator: Interpolator = createInterpolator(0.88f, 0.14f, 0.12f, 0.86f),
    @FloatRange(from = 0.0, to = 1.0) val firstToSecondItemOffsetPercent: Float = 0.77f,
    @FloatRange(from = 0.0, to = 1.0) val secondToThirdItemOffsetPercent: Float = 0.21f,
    val translationInterpolator: Interpolator = createInterpolator(0.88f, 0.14f, 0.12f, 1f)
) : ViewPager2.PageTransformer {

    private fun applyScale(position: Float, page: View) {
        // Example: with scaleFactor 0.8 and an interpolated value of 0.5, scale = 1 - 0.2 * 0.5 =
        // 0.9, while position 0 keeps full size.
        val scale = 1 - (1 - scaleFactor) * scaleInterpolator.getInterpolation(position)
        page.scaleX = scale
        page.scaleY = scale
    }

    private fun translatePage(page: View, position: Float, offset: Float, startingPosition: Float, endingPosition: Float) {
        val viewPager = getViewPager(page)
        // startingPosition and endingPosition are pixel distances, and offset is only the sign
        // (-1, 0 or 1), so pages left of centre get a mirrored translation.
        val interpolatedPosition = startingPosition + (endingPosition * translationInterpolator.getInterpolation(position))

        // The page is centered in the ViewPager2: half the pager width minus half the page width.
        val offsetFromCenter = viewPager.width * 0.5f
        val currentPageOffsetFromCenter = page.width * 0.5f

        // Translate the element, then add the centering offset.
        val translationXValueForQuadrant = (interpolatedPosition * offset)
        page.x = translationXValueForQuadrant + offsetFromCenter - currentPageOffsetFromCenter
    }

    private fun getViewPager(view: View): ViewPager2 {
        val parent: ViewParent = view.parent
        val grandParent = parent.parent
        if (parent is RecyclerView && grandParent is ViewPager2) {
            return grandParent
        }
        error("Expected the page view to be managed by a ViewPager2 instance.")
    }

    override fun transformPage(page: View, position: Float) {
        page.animate().cancel()
        val viewPager = getViewPager(page)
        val absPosition = Math.abs(position)
        val sign = Math.signum(position)

        when {
            // Subtract 1 so pages beyond the first neighbour operate in the 0-1 range.
            absPosition > 1 -> {
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                // Example: with a pager width of 1000 and absPosition 1.5, the page sits 770 + 210
                // * interpolation(0.5) pixels from centre, on the side given by sign.
                translatePage(page, absPosition - 1, sign, viewPager.width * firstToSecondItemOffsetPercent, (viewPager.width * secondToThirdItemOffsetPercent))
            }
            else -> {
                applyScale(absPosition, page)
                translatePage(page, absPosition, sign, 0f, viewPager.width * firstToSecondItemOffsetPercent)
            }
        }
    }

    companion object
}
