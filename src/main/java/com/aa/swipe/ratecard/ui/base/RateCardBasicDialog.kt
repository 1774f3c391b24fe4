/*
 * Shows a dialog that spans the screen width, with an optional title, a message and one action
 * button aligned to the right, all styled from SwipeThemeV1Locals theme values. The caller
 * controls visibility: the dialog stays on screen while it is composed, so onDismiss and
 * positiveButton must each remove it from composition for it to close.
 */
package com.aa.swipe.ratecard.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * A null, empty or whitespace-only title shows no title row, so callers can leave the parameter
 * out. Tapping the button calls only positiveButton and never onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun RateCardBasicDialog(
    title: String? = "",
    message: String,
    positiveButtonLabel: String,
    positiveButton: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off the platform default width lets the dialog stretch across the screen instead of
    // using the narrower platform dialog width. onDismissRequest fires on a back press or a tap
    // outside the dialog.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Modifier order matters here. The first 16dp horizontal padding sits outside the
        // background and leaves a margin from the screen edges. The 24dp by 16dp padding after the
        // background insets the content inside the filled rectangle.
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .background(color = SwipeThemeV1Locals.colorScheme.backgroundPrimary, shape = RectangleShape)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isNullOrBlank smart-casts title to a non-null String inside this branch.
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    style =
                        TextStyle(
                            color = SwipeThemeV1Locals.colorScheme.textPrimary,
                            fontSize = SwipeThemeV1Locals.fontSize.xLarge,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = SwipeThemeV1Locals.fontFamily.value,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )
            }

            // The 4dp top padding leaves a gap below the title, and it is still applied when no
            // title is shown.
            Text(
                text = message,
                modifier = Modifier.padding(top = 4.dp),
                style =
                    TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textPrimary,
                        fontSize = SwipeThemeV1Locals.fontSize.medium,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )

            // fillMaxWidth followed by wrapContentWidth(Alignment.End) lets the button keep its
            // natural width and pins it to the right edge of the column.
            TextButton(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                onClick = positiveButton,
            ) {
                Text(
                    text = positiveButtonLabel,
                    style =
                        TextStyle(
                            color = SwipeThemeV1Locals.colorScheme.brandAccent1,
                            fontSize = SwipeThemeV1Locals.fontSize.medium,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = SwipeThemeV1Locals.fontFamily.value,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        ),
                )
            }
        }
    }
}
