/*
 * Holds the fixed composable pieces of the manage account screen as lambdas that a screen passes
 * into slots, such as a top bar title, a navigation icon, button content and body text. Two sets
 * exist: the plain set and the Alt set. Their title, back icon, body, header, second and third
 * button lambdas are identical in code. Only the first button differs: the Alt version colors its
 * text with the theme's onButton color and sets a font weight, while the plain one uses the
 * alternate action color and centers the text. Each lambda is created once with the object, but
 * its body reads strings and theme values again every time it is composed.
 */
package com.app.swipe.settings.manageaccount.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import design.tokens.ModeColor

/**
 * Composable content lambdas used by the manage account screen.
 */
object ManageAccountComposables {

/**
 * Title for a top bar slot; its text color and font size come from the theme locals when it is
 * composed.
 */
val titleLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(2131953028),
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontSize = SwipeThemeV1Locals.fontSize.title,
        fontWeight = FontWeight.f()
    )
}

/**
 * The content description is a fixed English string, not a string resource, and the tint comes
 * from ModeColor rather than the theme locals.
 */
val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back",
        tint = ModeColor.action.primary
    )
}

// Content of a TextButton
val firstButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952372),
        color = ModeColor.Alternate.action.primary,
        fontSize = SwipeThemeV1Locals.fontSize.button,
        textAlign = TextAlign.Center
    )
}

// Content of a TextButton
val secondButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952839),
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontWeight = FontWeight.f()
    )
}

// Content of a TextButton
val thirdButton: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953225),
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontWeight = FontWeight.g()
    )
}

/**
 * No color is passed, so the Material3 Text falls back to the surrounding content color.
 */
val bodyText: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952841),
        fontSize = SwipeThemeV1Locals.fontSize.title,
        fontWeight = FontWeight.b()
    )
}

/**
 * The line height is fixed at 22.sp and does not follow the button font size token it sits beside.
 */
val headerText: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952840),
        fontSize = SwipeThemeV1Locals.fontSize.button,
        lineHeight = 22.sp
    )
}

/**
 * Same resource and styling as titleLabel, so either fits the same slot.
 */
val titleTextAlt: @Composable () -> Unit = {
    Text(
        text = stringResource(2131953028),
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontSize = SwipeThemeV1Locals.fontSize.title,
        fontWeight = FontWeight.f()
    )
}

/**
 * Matches backIcon exactly, including the hard-coded description.
 */
val backIconAlt: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = "Back",
        tint = ModeColor.action.primary
    )
}

// Content of a filled Button
val firstButtonAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952372),
        color = SwipeThemeV1Locals.colorScheme.onButton,
        fontSize = SwipeThemeV1Locals.fontSize.button,
        fontWeight = FontWeight.f()
    )
}

// Content of a TextButton
val secondButtonAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952839),
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontWeight = FontWeight.f()
    )
}

// Content of a TextButton
val thirdButtonAlt: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131953225),
        color = SwipeThemeV1Locals.colorScheme.textPrimary,
        fontWeight = FontWeight.g()
    )
}

/**
 * Same text and style as bodyText, and it also inherits the content color.
 */
val bodyTextAlt: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952841),
        fontSize = SwipeThemeV1Locals.fontSize.title,
        fontWeight = FontWeight.b()
    )
}

/**
 * Same as headerText, with the fixed 22.sp line height.
 */
val headerTextAlt: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952840),
        fontSize = SwipeThemeV1Locals.fontSize.button,
        lineHeight = 22.sp
    )
}
}
