/*
 * Renders the ad card's call-to-action as a full-width white button, inset horizontally by
 * minTouchTarget, that shows the text passed to invoke and calls onCtaClick.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.WhiteString
import com.aa.swipe.v3.ext.consumePointerInput

/**
 * Full-width call-to-action button of the ad card.
 */
private class CtaButtonContent(
    private val clicksOwnedByApp: Boolean,
    private val onCtaClick: () -> Unit
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(text: String) {
        // Always enabled; consumePointerInput is chained after the padding only when
        // clicksOwnedByApp is false, otherwise an empty Modifier leaves the chain unchanged.
        ButtonStyles.ButtonVariantStyle.WhiteString(
            modifier = Modifier.fillMaxWidth().padding(horizontal = minTouchTarget)
                .then(
                    if (!clicksOwnedByApp) Modifier.consumePointerInput() else Modifier
                ),
            text = text,
            enabled = true,
            onClick = onCtaClick
        )
    }
}
