package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.ui.unit.dp

/**
 * Width and height of a card.
 */
object CardSize {
    /**
     * Sizes are in dp, so a card keeps the same physical size across screen densities.
     */
    private val WIDTH = 152.dp
    private val HEIGHT = 192.dp

    val width get() = WIDTH
    val height get() = HEIGHT
}
