/*
 * Default elite footer background: fully transparent, so whatever lies beneath it shows through.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val FooterBackgroundColorProvider: @Composable () -> Color = { Color.Transparent }
