/*
 * Holds Compose UI as lambda values on a singleton object. lambda1 draws one icon sized by
 * introductionIconSize and tinted with the primary icon palette color. lambda2 builds a fixed
 * DimensionsIntroductionDeckItem with a title, a body text and one outlined call-to-action. That
 * button pairs ShowBehavior with DismissBehavior and has an empty secondary label. The item is
 * passed to DiscoveryDimensionsIntroductionPreview with true and two no-op callbacks, so
 * interacting with the preview changes nothing.
 */
package com.aa.swipe.v3.discovery.presentation.components

import android.text.SpannedString
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import discovery.deck.DimensionsIntroductionDeckItem
import app.design.tokens.DesignTokens
import interstitial2.InterstitialCTAModel
import app.markdown.MarkdownString
import app.interstitial.model.PromoButton

/**
 * The object is initialized on first access, and each lambda is then reused on every composition.
 */
internal object LearningModeStatus {
    /**
     * The string resource is passed as the content description, so accessibility services get a
     * label for this icon.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painterResource(2131231382),
            stringResource(2131952807),
            Modifier.size(introductionIconSize),
            DesignTokens.Colors.Icon.palette.primary
        )
    }

    // Sample deck item rendered by the introduction preview.
    private val lambda2: @Composable () -> Unit = {
        val dimensionsIntroductionDeckItem = DimensionsIntroductionDeckItem(
            "preview",
            "DimensionsIntroduction",
            persistentListOf(
                InterstitialCTAModel(
                    MarkdownString(SpannedString("Add my Dimensions")),
                    MarkdownString.Companion.empty(),
                    null,
                    PromoButton.ButtonTemplate.OutlinedTemplate,
                    PromoButton.ButtonBehavior.ShowBehavior,
                    PromoButton.ButtonBehavior.DismissBehavior
                )
            ), MarkdownString(SpannedString("Show more than the basics")),
            MarkdownString(
                SpannedString("Pick what feels like you: your relationship style, what drives you, how you think about money, and your lifestyle.")
            ),
            "",
            ""
        )
        DiscoveryDimensionsIntroductionPreview(
            dimensionsIntroductionDeckItem,
            true,
            {},
            {}
        )
    }
}
