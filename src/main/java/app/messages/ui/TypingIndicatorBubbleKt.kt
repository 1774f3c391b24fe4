/*
 * Shows a chat bubble styled like a received message that contains a looping Lottie typing
 * animation loaded from an app asset. Background color, border and shape reuse the
 * ReceivedMessageBubble tokens and the shared bubbleShape and bubbleBorder helpers with isFromMe
 * set to false. Padding, corner radius and animation size come from TypingIndicatorBubbleTokens.
 */
package app.messages.ui

import app.design.DesignTokens
import app.design.toColorValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.e2p.feature.messaging.presentation.messages.components.ReceivedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.TypingIndicatorBubbleTokens

@Composable
fun TypingIndicatorBubble(modifier: Modifier = Modifier) {
    // The composition is delegated state that stays null until the asset finishes loading, so the
    // first frames can render an empty, already sized box.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("e2_typing_indicator.json"),
    )

    // Only the top-start corner of the resolved radius is taken and passed as the single radius
    // for bubbleShape.
    val cornerRadius = DesignTokens.cornerRadii.resolveRadius(TypingIndicatorBubbleTokens.CornerRadius).topStart

    val bubbleShape = bubbleShape(isFromMe = false, cornerRadius = cornerRadius)

    // Background and border are applied before padding, so both paint the full bubble while the
    // padding only insets the animation.
    Box(
        modifier = modifier
            .background(
                color = DesignTokens.colors.resolve(ReceivedMessageBubble.Background).toColorValue(),
                shape = bubbleShape,
            )
            .bubbleBorder(
                width = DesignTokens.spacing.resolve(ReceivedMessageBubble.BorderWidth),
                brush = DesignTokens.colors.resolve(ReceivedMessageBubble.BorderColor),
                shape = bubbleShape,
            )
            .padding(
                horizontal = DesignTokens.spacing.resolve(TypingIndicatorBubbleTokens.HorizontalPadding),
                vertical = DesignTokens.spacing.resolve(TypingIndicatorBubbleTokens.VerticalPadding),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The explicit width and height keep the bubble from resizing when the composition
        // arrives, and IterateForever repeats the animation for as long as it stays composed.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .size(
                    width = DesignTokens.spacing.resolve(TypingIndicatorBubbleTokens.AnimationWidth),
                    height = DesignTokens.spacing.resolve(TypingIndicatorBubbleTokens.AnimationHeight),
                ),
            iterations = LottieConstants.IterateForever,
        )
    }
}
