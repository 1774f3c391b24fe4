/*
 * Draws a full-screen overlay that fades in and out with the visible flag, stops taps from
 * reaching whatever lies beneath it, and shows an icon, a title, a body text and three stacked
 * buttons. The public composable only runs the fade animation. The private content function,
 * scoped to AnimatedVisibilityScope, builds the layout and passes each button tap straight to one
 * of the three callbacks the caller supplies. Colours, text styles and spacing come from AppTheme2
 * through role keys imported from the components package, so changing those keys changes the look
 * without touching this layout. No state is kept beyond one remembered interaction source.
 */
package app.messages.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept.Background
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept.Body
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept.BodyColor
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept.Title
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept.TitleColor
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept.TopAnchorSpacer
import app.design.AppTheme2
import app.design.toColorValue
import com.aa.swipe.R
import button.DALFilledButton
import button.DALOutlinedButton
import button.DALTextButton

/**
 * The caller keeps this composed and toggles visible to show or hide it. The content exists only
 * while the overlay is shown or still fading out.
 */
@Composable
fun MessageModerationIntercept(
    visible: Boolean,
    @DrawableRes iconRes: Int,
    onEditTapped: () -> Unit,
    onDeleteTapped: () -> Unit,
    onSendTapped: () -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxSize is chained after the caller's modifier, so the caller's modifiers apply first
    // and the overlay still takes all the space its parent allows.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.fillMaxSize(),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        MessageModerationInterceptContent(
            iconRes = iconRes,
            onEditTapped = onEditTapped,
            onDeleteTapped = onDeleteTapped,
            onSendTapped = onSendTapped
        )
    }
}

/**
 * Declared as an extension of AnimatedVisibilityScope, so it can only be called inside an
 * AnimatedVisibility content block. The body shown here makes no further use of that scope.
 */
@Composable
private fun AnimatedVisibilityScope.MessageModerationInterceptContent(
    @DrawableRes iconRes: Int,
    onEditTapped: () -> Unit,
    onDeleteTapped: () -> Unit,
    onSendTapped: () -> Unit
) {
    // Remembered so the same source survives recompositions. Together with indication = null, the
    // catch-all click below shows no ripple or press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The outer Box is both the tinted backdrop and the tap barrier. Its click handler does
    // nothing, but it consumes every tap that misses a button.
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Swallows taps so they don't reach the content underneath.
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { /** no-op */ }
            )
            .background(AppTheme2.colors.resolve(Background).toColorValue()),
        contentAlignment = Alignment.Center
    ) {
        // With SpaceBetween and three children, the top spacer sits at the top and the buttons sit
        // at the bottom. The text block is centred in the gap between them. The status-bar and
        // navigation-bar insets keep the top and bottom children clear of the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme2.spacing.md.dp)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The height of this spacer sets where the middle block lands. A taller spacer leaves
            // less room above the centred text, which pushes the icon and text further down.
            Spacer(modifier = Modifier.height(AppTheme2.spacing.resolve(TopAnchorSpacer)))

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the title and body.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null
                )

                Spacer(modifier = Modifier.height(AppTheme2.spacing.xs.dp))

                // copy keeps the themed text style for the role but replaces its colour with the
                // separately themed title colour.
                Text(
                    text = stringResource(R.string.message_moderation_intercept_title),
                    textAlign = TextAlign.Center,
                    style = AppTheme2.typography.resolve(Title).copy(
                        color = AppTheme2.colors.resolve(TitleColor).toColorValue()
                    )
                )

                Spacer(modifier = Modifier.height(AppTheme2.spacing.sm.dp))

                Text(
                    text = stringResource(R.string.message_moderation_intercept_body),
                    textAlign = TextAlign.Center,
                    style = AppTheme2.typography.resolve(Body).copy(
                        color = AppTheme2.colors.resolve(BodyColor).toColorValue()
                    )
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme2.spacing.lg.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The palette and size type are resolved once and shared by all three buttons. The
                // buttons therefore differ only in variant: outlined, filled and text.
                val buttonPalette = AppTheme2.buttons.resolvePalette(ButtonColorPaletteRoles.primary)
                val buttonType = AppTheme2.buttons.resolveType(ButtonTypeRoles.large)

                DALOutlinedButton(
                    onClick = onEditTapped,
                    text = stringResource(R.string.message_moderation_intercept_edit),
                    palette = buttonPalette,
                    type = buttonType,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(AppTheme2.spacing.sm.dp))

                DALFilledButton(
                    onClick = onDeleteTapped,
                    text = stringResource(R.string.message_moderation_intercept_delete),
                    palette = buttonPalette,
                    type = buttonType,
                    modifier = Modifier.fillMaxWidth()
                )

                Spacer(modifier = Modifier.height(AppTheme2.spacing.sm.dp))

                // Unlike the two buttons above, this one has no fillMaxWidth. It wraps its label,
                // and the column's horizontal alignment centres it.
                DALTextButton(
                    onClick = onSendTapped,
                    text = stringResource(R.string.message_moderation_intercept_send),
                    palette = buttonPalette,
                    type = buttonType
                )
            }
        }
    }
}
