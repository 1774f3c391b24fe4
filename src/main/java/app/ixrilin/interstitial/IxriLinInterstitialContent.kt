/*
 * Renders a full-screen interstitial whose images, strings and colors all come from one
 * InterstitialStyle chosen by a boolean flag. IxriLinInterstitialContent builds that style, layers
 * a cropped background, a close button and the Content column in a Box, and passes the two
 * callbacks straight through: onClose to the close button and onCtaTapped to the bottom
 * call-to-action button.
 */
package app.ixrilin.interstitial

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.BasePrimaryButton
import com.aa.swipe.v3.design.components.button.ButtonStyles
import components.button.ButtonStyle
import app.ui.text2.Text

@Composable
fun IxriLinInterstitialContent(
    modifier: Modifier = Modifier,
    isInPackageTestOrgouping: Boolean = false,
    onClose: () -> Unit,
    onCtaTapped: () -> Unit,
) {
    // Derived from the flag alone on each recomposition, so flipping the flag swaps every resource
    // and color together.
    val style = interstitialStyle(isInPackageTestOrgouping = isInPackageTestOrgouping)
    // Box draws its children in declaration order, so the background sits behind the close button
    // and the content.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // matchParentSize sizes the background to the Box without affecting the Box's own
        // measurement; Crop fills that area and trims any overflow while keeping the top-start
        // corner in view.
        Image(
            modifier = Modifier.matchParentSize(),
            painter = painterResource(id = style.backgroundRes),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopStart,
        )
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 16.dp),
            iconTint = style.closeIconTint,
            onClick = onClose,
        )
        // Declared after the close button, so it is drawn above it while covering the same area.
        Content(style = style, onCtaTapped = onCtaTapped, modifier = Modifier.fillMaxSize())
    }
}

@Composable
fun Content(style: InterstitialStyle, onCtaTapped: () -> Unit, modifier: Modifier = Modifier) {
    // Order is the weighted text block, then the button, then a fixed 24dp gap, which keeps the
    // button at the bottom however short the text is.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) gives this block all height left after the button and bottom spacer are
        // measured, and Center places its children vertically within that space.
        Column(modifier = Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            if (style.illustrationRes != null) {
                // With fill = false the image takes at most the remaining height but can be
                // smaller at its fitted size; weighted children are measured after the texts, so
                // on short screens the image shrinks first.
                Image(
                    painter = painterResource(id = style.illustrationRes),
                    contentDescription = null,
                    modifier = Modifier.weight(1f, fill = false).fillMaxWidth().padding(horizontal = 48.dp).padding(top = 56.dp, bottom = 16.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // Without an illustration this spacer takes all spare height, pushing the headline
                // and body down to just above the button.
                Spacer(Modifier.weight(1f))
            }
            Text(
                text = stringResource(style.headlineRes),
                modifier = Modifier.padding(horizontal = 48.dp),
                color = style.textColor,
                style = TypographyHeadingTokens.headline,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(style.bodyRes),
                modifier = Modifier.padding(horizontal = 48.dp).padding(bottom = 44.dp),
                color = style.textColor,
                style = TypographyBodyTokens.body,
                textAlign = TextAlign.Center,
            )
        }
        // enabled is always true in this call, so of the colors below only the fill and text
        // colors from the style are shown.
        ButtonStyles.Primary.BasePrimaryButton(
            modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
            text = stringResource(style.ctaRes),
            onClick = onCtaTapped,
            enabled = true,
            buttonStyle = ButtonStyle(
                primaryColor = style.buttonFillColor,
                disabledPrimaryColor = DesignTokens.Color.OnBackground.quaternaryOpaque,
                onPrimaryColor = style.buttonTextColor,
                disabledOnPrimaryColor = style.buttonTextColor,
                iconColor = style.buttonTextColor,
            ),
        )
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun CloseButton(iconTint: ColorToken, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The 40dp clickable box is the touch target, larger than the 24dp icon centered inside it.
    Box(
        modifier = modifier
            .size(40.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon color comes from the style's closeIconTint; the string resource gives screen
        // readers a label.
        Image(
            painter = painterResource(id = R.drawable.ic_x),
            contentDescription = stringResource(R.string.app_button_close),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(iconTint.color),
        )
    }
}

/**
 * true selects variant 1: no illustration, OnDarkBackground text and button fill, with
 * OnBackground button text; false selects variant 0 with an illustration and the opposite token
 * sets.
 */
@Composable
fun interstitialStyle(isInPackageTestOrgouping: Boolean): InterstitialStyle = if (isInPackageTestOrgouping) {
    InterstitialStyle(
        backgroundRes = R.drawable.bg_new_feature_interstitial_variant_1,
        illustrationRes = null,
        headlineRes = R.string.marriage_timeline_interstitial_variant_1_headline,
        bodyRes = R.string.marriage_timeline_interstitial_variant_1_message,
        ctaRes = R.string.marriage_timeline_interstitial_variant_1_action,
        closeIconTint = DesignTokens.Color.OnDarkBackground.tertiary,
        textColor = DesignTokens.Color.OnDarkBackground.primary,
        buttonFillColor = DesignTokens.Color.OnDarkBackground.primary,
        buttonTextColor = DesignTokens.Color.OnBackground.primary,
    )
} else {
    InterstitialStyle(
        backgroundRes = R.drawable.bg_new_feature_interstitial_variant_0,
        illustrationRes = R.drawable.ill_a_included_in_your_plan,
        headlineRes = R.string.marriage_timeline_interstitial_variant_0_headline,
        bodyRes = R.string.marriage_timeline_interstitial_variant_0_message,
        ctaRes = R.string.marriage_timeline_interstitial_variant_0_action,
        closeIconTint = DesignTokens.Color.OnBackground.tertiary,
        textColor = DesignTokens.Color.OnBackground.primary,
        buttonFillColor = DesignTokens.Color.OnBackground.primary,
        buttonTextColor = DesignTokens.Color.OnDarkBackground.primary,
    )
}
