/*
 * Carries a carousel card's computed width and height, in pixels, as one value.
 */
package ui.carousel

data class CarouselCardSizePx(val widthPx: Int, val heightPx: Int)
