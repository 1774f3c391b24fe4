/*
 * Renders a full-size bordered card with an illustration, a markdown title and description, and at
 * most one call-to-action button, with a close button laid over its top-right corner. The
 * composable holds no state. It only reports taps back to the caller: through onClose, or through
 * onCtaTapped with the tapped CTA model.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.button.ButtonStyle
import com.aa.swipe.v3.design.components.button.DesignButton
import discovery.deck.AiSuggestionsBannerDeckItem
import interstitial2.InterstitialCTAModel
import app.markdown.MarkdownText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * The caller's modifier goes only to the outer Box, so any size the caller sets bounds both the
 * card and the close-button overlay.
 */
@Composable
internal fun DiscoveryAiSuggestionsBanner(
    model: AiSuggestionsBannerDeckItem,
    onClose: () -> Unit,
    onCtaTapped: (InterstitialCTAModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in order, so the IconButton declared after the Card sits on top of it
    // and still receives taps.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopEnd,
    ) {
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = DesignTokens.Shapes.current.card,
            colors = CardDefaults.cardColors(containerColor = DesignTokens.Colors.current.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            border = BorderStroke(1.dp, DesignTokens.Colors.Neutral.tokens.border),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 0.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This spacer and the one below the text each have weight 1f, so they split the
                // leftover height equally. That keeps the image and text block centred between the
                // card's top and the button area.
                Spacer(modifier = Modifier.weight(1f))

                // Banner illustration drawable
                Image(
                    painter = painterResource(id = 2131231411),
                    contentDescription = null,
                    modifier = Modifier.size(180.dp),
                )

                // The horizontal padding is applied only to the text block, so the 180dp image
                // keeps its full width while the text wraps 24dp in from each card edge.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    MarkdownText(
                        markdown = model.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = DesignTokens.Colors.Neutral.primary,
                        textStyle = TypographyHeadingTokens.medium,
                        textAlign = TextAlign.Center,
                    )
                    MarkdownText(
                        markdown = model.description,
                        modifier = Modifier.fillMaxWidth(),
                        color = DesignTokens.Colors.Neutral.primary,
                        textStyle = TypographyBodyTokens.medium,
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // Only the first CTA is shown and any further entries are ignored. An empty list
                // draws no button, which leaves only the lower spacer and the 24dp bottom padding.
                val cta = model.ctas.firstOrNull()
                if (cta != null) {
                    ButtonStyle.Filled.Primary.DesignButton(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                        text = cta.text.toString(),
                        enabled = true,
                        onClick = { onCtaTapped(cta) },
                    )
                }
            }
        }

        IconButton(
            onClick = onClose,
            modifier = Modifier.align(Alignment.TopEnd).padding(12.dp),
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}
