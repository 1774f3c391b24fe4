/*
 * Shows a modal bottom sheet with an event title, a close control and the full description text.
 * The sheet body is capped at a fraction of the window height, computed from the current
 * configuration and density, and long text scrolls inside that cap. The sheet's own dismiss
 * gestures and the close control both call the caller's onDismiss callback.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Share of the screen height the sheet body may use; at 0.8, an 800 dp tall screen gives a 640 dp
 * cap.
 */
private const val MAX_SHEET_HEIGHT_FRACTION = 0.8f

/**
 * Modal sheet showing an event's [title] with a close button that calls [onDismiss],
 * followed by the full [description].
 *
 * The body is a scrollable Column capped at [MAX_SHEET_HEIGHT_FRACTION] of the window height,
 * so long copy scrolls instead of growing the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun EventDescriptionBottomSheet(
    title: String,
    description: String,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Screen height in dp is converted to pixels, scaled by the fraction and converted back, so
    // the cap is again in dp; reading LocalConfiguration recomputes it when the configuration
    // changes.
    val maxSheetHeight = with(LocalDensity.current) {
        (LocalConfiguration.current.screenHeightDp.dp.toPx() * MAX_SHEET_HEIGHT_FRACTION).toDp()
    }
    // Scrim taps, back presses and swipe-down report through onDismissRequest, the same callback
    // the close control uses.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = DesignTokens.Color.background.color,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // The height cap sits before verticalScroll, because the scroll modifier lets its content
        // measure unbounded. The padding sits between them, so the 24 dp margins stay fixed while
        // only the inner content scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxSheetHeight)
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Title with the close button pinned to its top end.
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The 32 dp end padding keeps wrapped title text clear of the 24 dp close control,
                // plus an 8 dp gap.
                Text(
                    text = title,
                    modifier = Modifier.padding(end = 32.dp),
                    style = TypographyHeadingTokens.md,
                    color = DesignTokens.Color.OnBackground.primary,
                )

                // The 24 dp box is the tap target and centers the smaller 16 dp icon, so taps just
                // outside the glyph still dismiss.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(24.dp)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_info_status_mask),
                        contentDescription = stringResource(R.string.swipe_a11y_about),
                        modifier = Modifier.size(16.dp),
                        tint = DesignTokens.Color.OnBackground.primary.color,
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The description has no line limit; it grows the Column up to the cap and then
            // scrolls.
            Text(
                text = description,
                style = TypographyBodyTokens.md,
                color = DesignTokens.Color.OnBackground.primary,
            )
        }
    }
}
