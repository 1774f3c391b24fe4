/*
 * Derives the icon text style from the large semantic body typography token, replacing only its
 * color and line height.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import design.tokens.SemanticBodyTypographyTokens

/**
 * Default icon text style provider
 */
val IconTextStyleProvider: @Composable () -> TextStyle = IconTextStyleProvider@{
    val baseStyle = SemanticBodyTypographyTokens.large.textStyle

    // copy keeps every other token setting, and the fixed 42.sp line height replaces the token's
    // own.
    return@IconTextStyleProvider baseStyle.copy(
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        lineHeight = 42.sp
    )
}
