package app.telmelix.review

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aa.swipe.R
import design.theme.AppTheme
import io.wondrous.sns.util.extensions.toColor
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewContent
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewInstruction

/**
 * Composable lambdas for the Review screen content.
 */
internal object ReviewContentComposables {
    /**
     * Animated content showing the review instruction text.
     * Uses design system tokens for typography, colors, and spacing.
     */
    val instructionContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The gap above the text comes from a Spacer sized by the spacing token. Changing
            // TelmeLixReviewContent.InstructionTopPadding moves the text without touching this
            // layout.
            Spacer(
                modifier = Modifier
                    .height(AppTheme.spacing[TelmeLixReviewContent.InstructionTopPadding]),
            )

            // Colour and style are looked up from the theme by the TelmeLixReviewInstruction
            // keys. Restyling happens through those tokens, and the text stays centred under the
            // Column's horizontal alignment.
            Text(
                text = stringResource(R.string.photo_studio_review_instruction),
                color = AppTheme.colors[TelmeLixReviewInstruction.TextColor].toColor(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.resolve(TelmeLixReviewInstruction.TextStyle),
            )
        }
    }
}
