/*
 * Holds ready-made composable lambdas for the slots of a discovery ad card: a test-ad label, plain
 * and native-ad headlines, an action button and a spacer. Each can be passed wherever a slot
 * expects a composable.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.WhiteString

object DiscoveryAdCardLambdas {
    val simpleTextLambda: @Composable () -> Unit = {
        SimpleText(text = stringResource(R.string.discovery_ad_test_ad))
    }
    val headlineTextLambda: @Composable (String, Modifier) -> Unit = { headline, modifier ->
        HeadlineText(headline = headline, modifier = modifier)
    }
    /**
     * Renders the same headline as headlineTextLambda, but wrapped in NativeAdAsset, whose
     * bindView callback stores the received view in headlineView. The full-width modifier goes on
     * the wrapper, not on the text.
     */
    val nativeAdHeadlineLambda: @Composable (String, Modifier) -> Unit = { headline, modifier ->
        NativeAdAsset(
            bindView = { view -> headlineView = view },
            modifier = modifier.fillMaxWidth(),
        ) {
            HeadlineText(headline = headline)
        }
    }
    val actionButtonLambda: @Composable (String) -> Unit = { actionLabel ->
        Box {
            // The empty clearAndSetSemantics block removes this button from the accessibility
            // tree.
            WhiteString(
                style = ButtonStyles.Filled.White,
                onClick = { },
                text = actionLabel,
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = minTouchTarget)
                    .clearAndSetSemantics { },
            )
            // Caption drawn over the button, sized to match it
            ActionCaption(
                text = actionLabel,
                modifier = Modifier.matchParentSize(),
            )
        }
    }
    /**
     * The height equals minTouchTarget, the same value used as the action button's minimum width.
     */
    val spacerLambda: @Composable () -> Unit = {
        Spacer(Modifier.height(minTouchTarget))
    }
}
