/*
 * Computes a carousel card's size by calling the caller's measure lambda, starting at the widest
 * allowed width.
 */
package ui.carousel

import kotlin.math.roundToInt

/**
 * Narrows the card until its measured height fits [availableHeightPx], measuring again
 * at most [maxIterations] times.
 */
fun calculateCardSize(
    widthUpperBoundPx: Int,
    imagePaddingPx: Int,
    minWidthPx: Int,
    availableHeightPx: Int,
    isHeightBounded: Boolean,
    ratio: Float,
    maxIterations: Int = 3,
    measureNaturalHeightAt: (Int) -> Int,
): CarouselCardSizePx {
    var width = widthUpperBoundPx
    var height = measureNaturalHeightAt(width)
    // A non-positive measurement, an unbounded height or a first fit all return at the upper-bound
    // width.
    if (height <= 0) return CarouselCardSizePx(width, height)
    if (!isHeightBounded || height <= availableHeightPx) {
        return CarouselCardSizePx(width, height)
    }
    repeat(maxIterations) {
        // Treats height as image height (width over ratio) plus fixed chrome, and gives the image
        // whatever height remains. For example, width 300, padding 10, ratio 1, height 400 and
        // available 350 give image 280, chrome 120, budget 230 and a new width of 250.
        val chrome = 2 * imagePaddingPx
        val imageW = (width - chrome).coerceAtLeast(0)
        val imageH = imageW / ratio
        val chromeH = (height - imageH).coerceAtLeast(0f)
        val imageBudget = (availableHeightPx - chromeH).coerceAtLeast(0f)
        val newImageW = imageBudget * ratio
        val newWidth = (newImageW + chrome)
            .coerceIn(minWidthPx.toFloat(), widthUpperBoundPx.toFloat())
            .roundToInt()
        if (newWidth == width) return CarouselCardSizePx(width, height)
        val newHeight = measureNaturalHeightAt(newWidth)
        width = newWidth
        height = newHeight
        if (height <= availableHeightPx) return CarouselCardSizePx(width, height)
    }
    return CarouselCardSizePx(width, height)
}
