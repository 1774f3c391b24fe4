/*
 * Declares an empty namespace object whose extension composables are called as ProfileSheets.Name,
 * which groups sheet builders under one receiver. The interest sheet opens a modal bottom sheet
 * straight to full height, lays its content out in a centred column and passes each button tap and
 * each dismissal directly to the caller's lambdas. The only state it holds is the sheet state it
 * remembers.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.R

/** The bottom sheets shown over a profile. */
object ProfileSheets

/**
 * The sheet for one of a profile's current interests: its icon, title, subtitle and caption, a
 * primary button that likes the interest and a secondary one that opens the viewer's own
 * interests.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSheets.DordaRiaInterestSheet(
    title: String,
    subtitle: String,
    icon: Painter,
    caption: String,
    buttonText: String,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isPrimaryEnabled: Boolean = true,
    scrimColor: Color = DesignTokens.Color.ModalFocusedProfile.overlay.color,
) {
    // skipPartiallyExpanded = true removes the half-height stop, so the sheet opens at its full
    // content height and a downward drag goes straight toward dismissal.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The content window insets are set to zero, and the column adds navigationBarsPadding
    // instead, so only the content is pushed clear of the navigation bar. Closing the sheet is
    // left to the caller through onDismiss; nothing here stops composing the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = DesignTokens.Color.Sheet.bg.color,
        scrimColor = scrimColor,
        dragHandle = { SheetDragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // navigationBarsPadding comes before the 24dp/16dp padding, so the bar inset is added
        // outside the content padding. Every child is spaced 8dp apart and centred.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is fixed at 48dp and marked decorative, since the title that follows
            // carries the meaning.
            Image(painter = icon, contentDescription = null, modifier = Modifier.size(48.dp))
            // The title is always drawn, even when it is empty, unlike the subtitle and caption
            // below.
            Text(
                text = title,
                style = TypographyHeadingTokens.md,
                color = DesignTokens.Color.OnBackground.primary.color,
                textAlign = TextAlign.Center,
            )
            // Empty texts are left out rather than drawn as blank lines.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    style = TypographyBodyTokens.body,
                    color = DesignTokens.Color.OnBackground.primary.color,
                    textAlign = TextAlign.Center,
                )
            }
            if (caption.isNotEmpty()) {
                Text(
                    text = caption,
                    style = TypographyBodyTokens.body,
                    color = DesignTokens.Color.OnBackground.primary.color,
                    textAlign = TextAlign.Center,
                )
            }
            // Only the primary button can be disabled, through isPrimaryEnabled. Its 16dp top
            // padding adds to the column's 8dp spacing.
            Button(
                onClick = onPrimaryClicked,
                enabled = isPrimaryEnabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
            ) {
                Text(text = buttonText)
            }
            TextButton(
                onClick = onSecondaryClicked,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The secondary label is a fixed string resource, while the primary button's text
                // comes from the caller.
                Text(text = stringResource(R.string.dordaria_interest_sheet_update_interests))
            }
        }
    }
}
