package telmelix.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified

import app.addphotos.TelmeLixWelcomeCard
import app.design.DesignTokens
import app.design.toColorValue
import app.photogrid.SoftShadow.softShadow
import app.telmelix.AspectRatio2

import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.Background
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ContentPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.CornerRadius
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ImageCornerRadius
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ImagePadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ShadowBlurRadius
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ShadowColor
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ShadowCornerRadius
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ShadowOffsetY
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ShadowOpacity
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.ShadowPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.Subtitle
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.SubtitleColor
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.TextHorizontalPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.TextVerticalPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.Title
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.TitleColor
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeCard.TitleSubtitleGap

@Composable
private fun CardContent(card: TelmeLixWelcomeCard, aspectRatio: AspectRatio2, dimensions: CardDimensions, imageWidth: Dp = Dp.Unspecified) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = DesignTokens.spacing.resolve(ContentPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image goes above the title and subtitle because the column is top-arranged.
        CardImage(card, aspectRatio, dimensions.imagePadding, imageWidth)
        CardTextContent(card)
    }
}

@Composable
private fun CardImage(card: TelmeLixWelcomeCard, aspectRatio: AspectRatio2, startPadding: Dp, width: Dp = Dp.Unspecified) {
    // A specified width fixes the image height, not its width, which always comes from
    // fillMaxWidth minus the padding. In that case the aspect ratio is ignored.
    val sizeModifier = if (!width.isUnspecified) {
        Modifier.height(width)
    } else {
        // Passing false tries the incoming width constraints first, so the height follows the
        // available width. For example, 300dp wide at 3:4 gives 400dp tall.
        Modifier.aspectRatio(aspectRatio.ratio, false)
    }
    Box(
        modifier =
            Modifier.padding(horizontal = startPadding).fillMaxWidth().then(sizeModifier)
                .clip(DesignTokens.cornerRadii.resolveRadius(ImageCornerRadius)),
        contentAlignment = Alignment.TopStart
    ) {
        // A null description marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(card.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun CardTextContent(card: TelmeLixWelcomeCard) {
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .padding(
                    horizontal = DesignTokens.spacing.resolve(TextHorizontalPadding),
                    vertical = DesignTokens.spacing.resolve(TextVerticalPadding)
                ),
        verticalArrangement = Arrangement.spacedBy(DesignTokens.spacing.resolve(TitleSubtitleGap)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(card.titleResId),
            style = DesignTokens.typography.resolve(Title).copy(color = DesignTokens.colors.resolve(TitleColor).toColorValue())
        )
        Text(
            text = stringResource(card.subtitleResId),
            style = DesignTokens.typography.resolve(Subtitle).copy(color = DesignTokens.colors.resolve(SubtitleColor).toColorValue())
        )
    }
}

@Composable
fun TelmeLixWelcomeExampleCard(
    card: TelmeLixWelcomeCard,
    aspectRatio: AspectRatio2,
    modifier: Modifier = Modifier,
    width: Dp = Dp.Unspecified,
    imageWidth: Dp = Dp.Unspecified
) {
    val dimensions = calculateCardDimensions(aspectRatio)
    // An explicit width replaces the computed card width; the max bound from the dimensions still
    // goes on the modifier.
    val cardWidth = if (width.isUnspecified) dimensions.cardWidth else width
    val shape = DesignTokens.cornerRadii.resolveRadius(CornerRadius)
    val shadowColor =
        DesignTokens.colors.resolve(ShadowColor).let { colorStr ->
            val baseColor = colorStr.toColorValue()
            // The opacity token replaces whatever alpha the shadow color string carries.
            baseColor.copy(alpha = DesignTokens.state.resolve(ShadowOpacity))
        }
    val shadowModifier =
        Modifier.width(cardWidth).widthIn(max = dimensions.maxCardWidth).fillMaxHeight()
            .softShadow(
                color = shadowColor,
                cornerRadius = DesignTokens.spacing.resolve(ShadowCornerRadius),
                blurRadius = DesignTokens.spacing.resolve(ShadowBlurRadius),
                offsetY = DesignTokens.spacing.resolve(ShadowOffsetY)
            )
    Box(
        modifier = modifier.padding(horizontal = 0.dp, vertical = DesignTokens.spacing.resolve(ShadowPadding)),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = shadowModifier,
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = DesignTokens.colors.resolve(Background).toColorValue()),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) { CardContent(card, aspectRatio, dimensions, imageWidth) }
    }
}

/**
 * This is composable because it reads LocalConfiguration and LocalDensity, so the dimensions are
 * recomputed when the screen width changes.
 */
@Composable
fun calculateCardDimensions(aspectRatio: AspectRatio2): CardDimensions {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val density = LocalDensity.current
    val isLargeScreen = screenWidth > 500.dp
    val cardWidth =
        if (isLargeScreen) {
            // Each case takes the smaller of a fixed cap and a share of the screen. At 600dp, 2:3
            // gives min(320, 252) = 252dp; at 900dp it gives min(320, 378) = 320dp. Converting to
            // px and back gives the same result as comparing in dp.
            with(density) {
                when (aspectRatio) {
                    AspectRatio2._2x3 ->
                        minOf(320.dp.toPx(), (screenWidth * 0.42f).toPx()).toDp()

                    AspectRatio2._3x4 ->
                        minOf(340.dp.toPx(), (screenWidth * 0.45f).toPx()).toDp()

                    AspectRatio2._4x5 ->
                        minOf(360.dp.toPx(), (screenWidth * 0.47f).toPx()).toDp()

                    AspectRatio2._1x1 ->
                        minOf(380.dp.toPx(), (screenWidth * 0.50f).toPx()).toDp()
                }
            }
        } else {
            // On screens up to 500dp the card is a plain share of the screen. For example, 1:1 on
            // a 400dp screen gives 340dp.
            when (aspectRatio) {
                AspectRatio2._2x3 -> screenWidth * 0.78f
                AspectRatio2._3x4 -> screenWidth * 0.80f
                AspectRatio2._4x5 -> screenWidth * 0.82f
                AspectRatio2._1x1 -> screenWidth * 0.85f
            }
        }
    // Fixed per-ratio upper bound handed to the card's widthIn, independent of screen size.
    val maxCardWidth = when (aspectRatio) {
        AspectRatio2._2x3 -> 340.dp
        AspectRatio2._3x4 -> 360.dp
        AspectRatio2._4x5 -> 390.dp
        AspectRatio2._1x1 -> 420.dp
    }
    // Large screens inset the image by the base spacing; smaller ones use the ImagePadding token.
    val imagePadding = if (isLargeScreen) {
        DesignTokens.spacing.md.dp
    } else {
        DesignTokens.spacing.resolve(ImagePadding)
    }
    return CardDimensions(cardWidth, maxCardWidth, imagePadding)
}
