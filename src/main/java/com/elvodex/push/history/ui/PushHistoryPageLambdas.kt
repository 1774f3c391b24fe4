/*
 * Holds reusable composable lambdas for the push-history page's button labels and its paste
 * placeholder. Each one draws a single Text whose style comes from SwipeThemeV1Locals: font size,
 * colour and font family are read at composition time, so they follow the current theme. Because
 * the lambdas are vals on an object, every call site gets the same instance instead of a new
 * lambda on each composition. Every style sets includeFontPadding to false, which drops Android's
 * extra top and bottom font padding so the text sits tighter and centres more evenly in its
 * container.
 */
package com.elvodex.push.history.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

object PushHistoryPageLambdas {

    /**
     * The RowScope receiver matches the content slot of Material3 buttons, so it can be passed
     * straight in as button content; it uses the primary font size, whereas Replay and Copy use
     * the secondary one.
     */
    val ImportLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Import",
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSize.primary(),
                fontWeight = FontWeight.f(),
                color = SwipeThemeV1Locals.colorScheme.textPrimary(),
                fontFamily = SwipeThemeV1Locals.fontFamily.primary(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }

    /**
     * Uses the secondary font size, unlike Import and Cancel; otherwise it is styled like them.
     */
    val ReplayLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Replay",
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSize.secondary(),
                fontWeight = FontWeight.f(),
                color = SwipeThemeV1Locals.colorScheme.textPrimary(),
                fontFamily = SwipeThemeV1Locals.fontFamily.primary(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }

    /**
     * Same style as ReplayLabel; only the text differs.
     */
    val CopyLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Copy",
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSize.secondary(),
                fontWeight = FontWeight.f(),
                color = SwipeThemeV1Locals.colorScheme.textPrimary(),
                fontFamily = SwipeThemeV1Locals.fontFamily.primary(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }

    /**
     * It has no RowScope receiver, so it fits plain slots such as a text field placeholder; the
     * colour is textPrimary at half alpha, and no font weight is set, so the TextStyle default
     * applies.
     */
    val PasteHint: @Composable () -> Unit = {
        Text(
            text = "Paste push payload JSON here...",
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSize.primary(),
                color = SwipeThemeV1Locals.colorScheme.textPrimary().copy(alpha = 0.5f),
                fontFamily = SwipeThemeV1Locals.fontFamily.primary(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }

    /**
     * Styled the same as ImportLabel.
     */
    val CancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSize.primary(),
                fontWeight = FontWeight.f(),
                color = SwipeThemeV1Locals.colorScheme.textPrimary(),
                fontFamily = SwipeThemeV1Locals.fontFamily.primary(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }

    /**
     * Text and style match ImportLabel exactly, but it is a separate lambda instance, so the two
     * are not equal by reference.
     */
    val ImportLabel2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Import",
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSize.primary(),
                fontWeight = FontWeight.f(),
                color = SwipeThemeV1Locals.colorScheme.textPrimary(),
                fontFamily = SwipeThemeV1Locals.fontFamily.primary(),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }

}
