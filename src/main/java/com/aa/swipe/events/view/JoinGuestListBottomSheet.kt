/*
 * Shows a modal bottom sheet that asks the user to join a guest list, with their avatar, a
 * headline, a caption, a join button and a helper line. The public composable owns the sheet state
 * and turns a dismiss or a button click into actions sent through the dispatcher. The private
 * content composable only receives a plain click callback. The button area stacks two paddings, so
 * its bottom inset is 16dp plus the page margin token.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.events.ui.EventScreenAction
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import dispatch.ActionDispatcher
import coil.compose.AsyncImage
import theme.AppTheme
import app.ui.text2.Text

/** Fraction of the sheet height at which the gradient reaches the background colour. */
private const val GRADIENT_END_FRACTION = 0.45f

/**
 * Modal bottom sheet for the join-guest-list flow.
 * Shows the user's avatar, join prompt, caption and the join button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun JoinGuestListBottomSheet(userPhotoUrl: String, dispatcher: ActionDispatcher) {
    // Skipping the partially expanded state makes the sheet open straight to full height, and a
    // downward drag hides it rather than stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The container colour matches the colour the gradient ends on, so no seam shows below the
    // content. The default drag handle is turned off, and a SheetHandle is drawn inside the
    // content instead.
    ModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { dispatcher.dispatch(EventScreenAction.JoinGuestListSheetDismissed) },
        containerColor = DesignTokens.Color.background.color,
        scrimColor = AppTheme.Colors.scrim.color,
        shape = DesignTokens.BorderRadius.Sheet.top.radius,
        dragHandle = null,
    ) {
        // The content gets a lambda rather than the dispatcher. Clicking the button only
        // dispatches the confirmed action; nothing here hides the sheet, so closing it is left to
        // whatever handles that action.
        JoinGuestListSheetContent(
            userPhotoUrl = userPhotoUrl,
            onJoinGuestList = {
                dispatcher.dispatch(EventScreenAction.JoinGuestListSheetConfirmed)
            },
        )
    }
}

/**
 * The sheet content, kept apart from [JoinGuestListBottomSheet] so it does not depend on an
 * [ActionDispatcher].
 *
 * The background fades from the match colour at the top to the background colour at 45% of the height.
 */
@Composable
private fun JoinGuestListSheetContent(userPhotoUrl: String, onJoinGuestList: () -> Unit) {
    // The gradient covers the whole column, whose height comes from its children. Its stops run
    // from the match colour at 0 to the background colour at 0.45, and stay there to 1. On a
    // column 600dp tall, for example, the fade ends at 270dp and the lower 330dp is solid
    // background.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        0f to DesignTokens.Color.matchBackground.color,
                        GRADIENT_END_FRACTION to DesignTokens.Color.background.color,
                        1f to DesignTokens.Color.background.color,
                    )
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SheetHandle is placed first, so it sits at the very top, over the start of the gradient,
        // in place of the drag handle turned off on the sheet.
        SheetHandle()
        // --- AVATAR + HEADLINE + CAPTION ---
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // User avatar
            AsyncImage(
                model = userPhotoUrl,
                contentDescription = stringResource(R.string.cd_host_avatar),
                modifier = Modifier.size(80.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )

            // The avatar, headline and caption are spaced 12dp apart. The 40dp side padding
            // narrows the centred text lines.
            Text(
                text = stringResource(R.string.join_guest_list_headline),
                style = TypographyHeadingTokens.lg,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Center,
            )

            // The caption uses the secondary on-background colour, so it reads as less prominent
            // than the headline above it.
            Text(
                text = stringResource(R.string.join_guest_list_caption),
                style = TypographyBodyTokens.body,
                color = DesignTokens.Color.OnBackground.secondary,
                textAlign = TextAlign.Center,
            )
        }

        // --- ACTION BUTTONS ---
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size, vertical = 16.dp)
                    .padding(bottom = DesignTokens.Spacing.layoutMarginPage.size),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Primary CTA
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.join_guest_list_cta),
                enabled = true,
                onClick = onJoinGuestList,
            )

            // Helper text below the button
            Text(
                text = stringResource(R.string.join_guest_list_why_free),
                style = TypographyBodyTokens.sm,
                color = DesignTokens.Color.OnBackground.tertiary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
