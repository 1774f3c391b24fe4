package telmelix.editor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.design.DesignTokens
import app.design.toColorValue
import button.DALFilledButton
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles
import com.e2p.dal.CornerRadiusRole
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCardOverlay
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorPhotoCard
import com.aa.swipe.R

// ── Shared container ─────────────────────────────────────────────────

@Composable
fun EditorCardOverlayContainer(
    background: Color,
    modifier: Modifier = Modifier,
    borderColor: Color? = null,
    cornerRadiusRole: CornerRadiusRole = TelmeLixEditorPhotoCard.CornerRadius,
    paddingModifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit,
) {
    // One shape is shared by the clip and the border, so the stroke follows the same rounded
    // corners the background is cut to.
    val shape = DesignTokens.cornerRadii.resolveRadius(cornerRadiusRole)
    // Padding is chained last, after the border, so it insets only the content. The tint and
    // border still fill the whole card.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(shape)
            .background(background)
            .then(
                if (borderColor != null) {
                    // The border is added only when a colour is given. It goes after clip and
                    // background, so it draws on top of the tint along the clipped edge. Its width
                    // comes from the borders token, not from the corner radius role.
                    Modifier.border(
                        width = DesignTokens.borders.borderFor(TelmeLixEditorCardOverlay.DeclinedCardBorderRadius).width,
                        color = borderColor,
                        shape = shape,
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged, so cards without a border keep
                    // the same clip and background.
                    Modifier
                },
            )
            .then(paddingModifier),
        contentAlignment = contentAlignment,
    ) {
        content()
    }
}

// ── Pending / Retrying ───────────────────────────────────────────────

@Composable
fun EditorCardPendingOverlay(modifier: Modifier = Modifier) {
    // There is no content here, so the card shows only the translucent pending tint.
    EditorCardOverlayContainer(
        modifier = modifier,
        background = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PendingOverlayColor).toColorValue()
            .copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCardOverlay.PendingOverlayOpacity)),
    ) {}
}

/**
 * This uses the same colour and opacity tokens as the pending overlay, so the two states look the
 * same.
 */
@Composable
fun EditorCardRetryingOverlay(modifier: Modifier = Modifier) {
    EditorCardOverlayContainer(
        modifier = modifier,
        background = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PendingOverlayColor).toColorValue()
            .copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCardOverlay.PendingOverlayOpacity)),
    ) {}
}

// ── Uploading ────────────────────────────────────────────────────────

@Composable
fun EditorCardUploadingOverlay(progress: Double, modifier: Modifier = Modifier) {
    EditorCardOverlayContainer(
        modifier = modifier,
        background = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PendingOverlayColor).toColorValue()
            .copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCardOverlay.PendingOverlayOpacity)),
    ) {
        // The progress lambda is read when drawing, so new values redraw without rebuilding the
        // container. The Double is narrowed to Float, and a fraction from 0 to 1 is expected, e.g.
        // 0.25 for a quarter arc.
        CircularProgressIndicator(
            progress = { progress.toFloat() },
            modifier = Modifier.size(DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.SpinnerSize)),
            color = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PendingTextColor).toColorValue(),
        )
    }
}

// ── Failed ───────────────────────────────────────────────────────────

@Composable
fun EditorCardFailedOverlay(onRetryTapped: () -> Unit, modifier: Modifier = Modifier) {
    // The declined card background colour is reused at the error tint opacity, so the failed card
    // matches the declined card's tint.
    val errorBg = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.DeclinedCardBackground).toColorValue()
    EditorCardOverlayContainer(
        modifier = modifier,
        background = errorBg.copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCardOverlay.ErrorTintOpacity)),
        borderColor = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.DeclinedCardBorderColor).toColorValue(),
        paddingModifier = Modifier.padding(
            horizontal = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.DeclinedCardPaddingHorizontal),
            vertical = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.DeclinedCardPaddingVertical),
        ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // Tappable retry pill
        val pillText = stringResource(R.string.editor_card_retry)
        // The order sets the tap area. Clip and background shape the pill, then clickable covers
        // the whole clipped pill. Padding comes after clickable, so the padded area also takes
        // taps and its ripple stays inside the rounded corners.
        Text(
            text = pillText,
            style = DesignTokens.typography.resolve(TelmeLixEditorCardOverlay.PillTextStyle)
                .copy(color = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PillTextColor).toColorValue()),
            modifier = Modifier
                .clip(DesignTokens.cornerRadii.resolveRadius(TelmeLixEditorCardOverlay.PillCornerRadius))
                .background(DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PillBackgroundColor).toColorValue())
                .clickable(onClick = onRetryTapped)
                .padding(
                    horizontal = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.PillHorizontalPadding),
                    vertical = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.PillVerticalPadding),
                ),
        )
    }
}

// ── Declined ─────────────────────────────────────────────────────────

/**
 * Error card with an icon, a message with a bold title and a full-width action button,
 * optionally drawn over a background.
 */
@Composable
fun EditorCardPrimaryErrorOverlay(
    onActionTapped: () -> Unit,
    modifier: Modifier = Modifier,
    showBackground: Boolean = false,
    actionTextRes: Int = R.string.editor_card_error_action,
) {
    // The outer box fills the card and pads it sideways, so the error card never touches the card
    // edges. The backdrop is drawn only when showBackground is true.
    Box(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (showBackground) {
                    Modifier.background(DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.Background).toColorValue())
                } else {
                    Modifier
                },
            )
            .padding(
                horizontal = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.DeclinedCardPaddingHorizontal),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .clip(DesignTokens.cornerRadii.resolveRadius(TelmeLixEditorCardOverlay.DeclinedCardCornerRadius))
                .background(
                    DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.DeclinedCardBackground).toColorValue()
                        .copy(alpha = DesignTokens.state.resolve(TelmeLixEditorCardOverlay.ErrorTintOpacity)),
                )
                .padding(
                    horizontal = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.DeclinedCardPaddingHorizontal),
                    vertical = DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.DeclinedCardPaddingVertical),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_editor_card_error),
                contentDescription = stringResource(R.string.editor_card_error_icon_description),
            )
            // The pill's vertical padding token also serves as the gap between icon, text and
            // button.
            Spacer(Modifier.height(DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.PillVerticalPadding)))
            Text(
                text = buildAnnotatedString {
                    // The title and message share one Text, so they wrap and centre as one
                    // paragraph. Only the title is bold, and one space separates it from the
                    // message.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.editor_card_error_title))
                    }
                    append(" ")
                    append(stringResource(R.string.editor_card_error_message))
                },
                textAlign = TextAlign.Center,
                style = DesignTokens.typography.resolve(TelmeLixEditorCardOverlay.DeclinedTextStyle)
                    .copy(color = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.DeclinedTextColor).toColorValue()),
            )
            Spacer(Modifier.height(DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.PillVerticalPadding)))
            // With fillMaxWidth the button takes the full width it is offered. That also stretches
            // the Column, so the card spans the box width minus its horizontal padding.
            DALFilledButton(
                onActionTapped,
                stringResource(actionTextRes),
                DesignTokens.buttons.resolvePalette(ButtonColorPaletteRoles.Primary),
                DesignTokens.buttons.resolveType(ButtonTypeRoles.Large),
                Modifier.fillMaxWidth(),
            )
        }
    }
}
