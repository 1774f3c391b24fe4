/*
 * Shows a single-line underlined text input for onboarding, with a floating hint and an optional
 * error message. The caller owns the text: each accepted edit goes out through onValueChange, and
 * the field shows whatever value the caller passes back. The only internal state is a focus flag,
 * which, together with a non-empty value, decides whether the hint animates upward and shrinks.
 * When isError is set, the hint and underline take a color from app behavior configuration, and
 * the error text appears below the underline.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun OnboardingStatefulTextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    hint: String = "",
    isError: Boolean = false,
    errorText: String = "",
    cursorColor: Color = SwipeThemeV1Locals.colorScheme.textError,
) {
    // This flag is set on the first focus and never cleared, so after one focus the hint stays
    // raised even if focus leaves and the value is emptied; remember keeps it only while this
    // composable stays in composition.
    var hasBeenFocused by remember { mutableStateOf(false) }
    // The configured color is shared by the hint, the underline and the error text whenever
    // isError is true.
    val errorTextColor = colorResource(AppBehaviorAccessor.appBehavior.captureNameErrorTextColor)

    Column(
        modifier = modifier
    ) {
        // Selection handles use the text color, the selection background stays as provided
        val selectionBackgroundColor = LocalTextSelectionColors.current.backgroundColor
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = SwipeThemeV1Locals.colorScheme.textPrimary,
                backgroundColor = selectionBackgroundColor,
            )
        ) {
            BasicTextField(
                value = value,
                onValueChange = {
                    // Input is limited to 16 characters
                    if (it.length <= 16) {
                        // An edit that would produce 17 or more characters is dropped whole rather
                        // than cut, so pasting 20 characters leaves the previous value unchanged;
                        // a longer value passed in by the caller is still shown.
                        onValueChange(it)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged {
                        if (it.isFocused) {
                            // Only gaining focus is recorded; losing focus is ignored here.
                            hasBeenFocused = true
                        }
                    },
                textStyle = TextStyle(
                    fontSize = SwipeThemeV1Locals.fontSize.mediumLarge,
                    color = SwipeThemeV1Locals.colorScheme.textPrimary,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                singleLine = true,
                cursorBrush = SolidColor(cursorColor),
                decorationBox = { innerTextField ->
                    // The hint moves up and shrinks once the field was focused or holds text
                    val isHintRaised = hasBeenFocused || value.isNotEmpty()
                    val hintOffset by animateDpAsState((if (isHintRaised) -24f else 0f).dp)
                    val hintFontSize by animateFloatAsState(
                        (if (isHintRaised) SwipeThemeV1Locals.fontSize.small else SwipeThemeV1Locals.fontSize.mediumLarge).value
                    )
                    Box(
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        // The hint and the input share this Box, so at offset 0 the hint sits
                        // where text is typed; raised to -24dp, it moves above the input, 8dp past
                        // the Box's 16dp top padding.
                        Text(
                            text = hint,
                            modifier = Modifier.offset(y = hintOffset),
                            color = if (!isError) SwipeThemeV1Locals.colorScheme.textSecondary else errorTextColor,
                            fontSize = hintFontSize.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        )
                        // Drawn after the hint, so typed text is layered on top of it.
                        innerTextField()
                    }
                },
            )
        }
        // The underline turns to the error color while isError is true.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp),
            color = if (isError) errorTextColor else SwipeThemeV1Locals.colorScheme.systemDivider,
            thickness = 1.dp,
        )
        // The error line is composed only on error; an empty errorText still adds its 15dp top
        // padding.
        if (isError) {
            Text(
                text = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = errorTextColor,
                    fontSize = SwipeThemeV1Locals.fontSize.small,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}
