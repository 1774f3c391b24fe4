package com.aa.swipe.v3.design.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of the box of an icon-only button (CloseOverlay, DeletePrompt); the whole box is the touch
 * target. No file held it; written from its callers, which use only Large.
 */
enum class IconButtonSize(private val size: Dp) {
    Large(48.dp);

    fun sizeDp(): Dp = size
}
