/*
 * Holds composable lambdas as values on a single object, each forwarding to a render function on a
 * sibling object, so callers can pass ready-made content slots and get the same lambda instance on
 * every read.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.runtime.Composable
import user.summary.ButtonScope

internal object DiscoveryMatchedComposables {

    private val cardComposable = @Composable {
        MatchedCardComposable.renderCard()
    }

    private val cardAltComposable = @Composable {
        MatchedCardAltComposable.renderCardAlt()
    }

    val titleComposable = @Composable {
        MatchedTitleComposable.renderTitle()
    }

    val spacerComposable = @Composable {
        MatchedSpacerComposable.renderSpacer()
    }

    /**
     * The ButtonScope receiver lets this fill a button content slot, and with brings the object
     * into scope to call its extension.
     */
    val outlinedButtonLabelComposable: @Composable ButtonScope.() -> Unit = {
        with(OutlinedButtonLabelComposable) {
            renderOutlinedButtonLabel()
        }
    }
}
