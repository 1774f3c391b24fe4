/*
 * Draws the upsell as a full-screen Box scrim with a centred card Column. The scrim and the card
 * each carry their own clickable with no indication, so a tap on the card is consumed there and
 * only taps on the exposed scrim reach onDismiss. The two buttons take their labels from string
 * resources and pass their clicks straight to onPrimary and onSecondary, so pressing a button does
 * not call onDismiss here.
 */
package com.aa.swipe.v3.design.components.upsell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.tokenBackground
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Ghost
import com.aa.swipe.v3.design.components.button.SuperLikeString
import components.AppText

/** The super like upsell modals: SuperLikeModal.galteRexUpsellContent(...). */
object SuperLikeModal

/**
 * Modal over a [backgroundColor] scrim: [title] and [description] above a super like button
 * ([onPrimary]) and a plain like button ([onSecondary]). A tap on the scrim outside the card
 * calls [onDismiss].
 */
@Composable
fun SuperLikeModal.galteRexUpsellContent(
    backgroundColor: Color,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    title: String,
    description: String,
) {
    // fillMaxSize lets the scrim cover the whole area it is given. indication = null keeps a tap
    // from drawing a ripple over the backdrop. The interaction source is remembered, so the same
    // instance is kept across recompositions.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onDismiss() },
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here. The first padding insets the card 24dp from the edges, then
        // clip and tokenBackground paint the rounded card. The card's clickable comes before the
        // inner 24dp padding, so it covers the whole card, including that padding.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(24.dp))
                .tokenBackground(DesignTokens.Color.background)
                // Taps on the card stay on the card.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { }
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title and description are both centred, so long text wraps symmetrically inside the
            // card.
            AppText(
                text = title,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.title,
                textAlign = TextAlign.Center,
            )
            // The spacing is 12dp between title and description, 24dp before the buttons, and 8dp
            // between the two buttons.
            Spacer(modifier = Modifier.height(12.dp))
            AppText(
                text = description,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.sm,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // enabled is fixed to true, so the super like button can always be tapped while the
            // modal is shown.
            ButtonStyles.ButtonVariantStyle.SuperLikeString(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.super_like_modal_send_super_like),
                enabled = true,
                onClick = onPrimary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The Ghost-styled second button sends a plain like through onSecondary and spans the
            // full card width like the first.
            ButtonStyles.ButtonVariantStyle.Ghost(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.super_like_modal_send_like),
                enabled = true,
                onClick = onSecondary,
            )
        }
    }
}
