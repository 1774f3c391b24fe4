/*
 * Holds two composable lambdas as fields of one object, so the same instances are reused on every
 * call. One draws the AI-suggestions icon at 24dp, tinted with the primary on-background colour
 * and labelled from a string resource. The other builds an AiSuggestionsBannerDeckItem with fixed
 * text and one outlined button, then renders DiscoveryAiSuggestionsBanner with callbacks that do
 * nothing. Only the icon lambda is handed out, through getIconBannerContent.
 */
package com.aa.swipe.v3.discovery.presentation.components

import android.text.SpannedString
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import discovery.deck.AiSuggestionsBannerDeckItem
import app.design.tokens.DesignTokens
import app.interstitial.model.PromoButton
import interstitial2.InterstitialCTAModel
import kotlinx.collections.immutable.persistentListOf
import app.markdown.MarkdownString

object DiscoveryAiSuggestionsBannerSingletons {

    /**
     * painterResource and stringResource are read when the lambda runs, so the icon uses the
     * resources of whichever composition invokes it.
     */
    private val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ai_suggest_crop),
            contentDescription = stringResource(R.string.ai_suggestions_banner_icon_content_description),
            modifier = Modifier.size(24.dp),
            tint = DesignTokens.Color.OnBackground.primary,
        )
    }

    /**
     * onImpression does nothing and onTap ignores its single argument, so this lambda only renders
     * the banner and reacts to nothing.
     */
    private val `lambda-2`: @Composable () -> Unit = {
        val mockItem = AiSuggestionsBannerDeckItem(
            contextId = "preview",
            discoveryId = "ConvoIdeasIntroduction",
            promoButtons = persistentListOf(
                InterstitialCTAModel(
                    text = MarkdownString(SpannedString("Learn More")),
                    accessibilityText = MarkdownString.empty(),
                    target = null,
                    template = PromoButton.ButtonTemplate.OutlinedTemplate,
                    onPressBehavior = PromoButton.ButtonBehavior.ReloadBehavior,
                    onPressAfterBehavior = PromoButton.ButtonBehavior.DismissBehavior,
                ),
            ),
            title = MarkdownString(SpannedString("Introducing\nConvo Ideas")),
            text = MarkdownString(SpannedString("AI-powered inspiration for your opening line. Tap a photo or a prompt, get a few ideas for what to talk about, and write it your way.")),
            imageUrl = "",
        )
        DiscoveryAiSuggestionsBanner(
            item = mockItem,
            onImpression = {},
            onTap = { _ -> },
        )
    }

    /**
     * Returns the stored lambda itself, so every caller gets the same instance rather than a new
     * one.
     */
    fun getIconBannerContent() = `lambda-1`
}
