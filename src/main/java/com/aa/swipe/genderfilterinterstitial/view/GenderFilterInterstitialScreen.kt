/*
 * Shows a full-screen card that introduces a gender filter, with a title, a description, a
 * call-to-action button and a tappable dismiss line stacked under an illustration.
 * GenderFilterInterstitialScreen lays out the card and passes its two callbacks straight to the
 * button and the dismiss text, keeping no state of its own. The private helpers each draw one
 * piece and read their colors, sizes and fonts from SwipeThemeV1Locals, so only the text and
 * spacing come from the caller.
 */
package com.aa.swipe.genderfilterinterstitial.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun GenderFilterInterstitialScreen(
    onCtaClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(24.dp)
    ) {
        // Arrangement.Bottom packs the illustration and text block against the bottom edge, so any
        // spare height shows up as empty background at the top.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(Hc.b(R.drawable.background_image)),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unweighted siblings are measured first, so the text block always gets its full
            // height and the image gets at most what is left; fill = false lets it stay smaller
            // than that share. The aspect ratio sets height as width / 1.1229774, so an image
            // 300dp wide is about 267dp tall.
            Image(
                painter = painterResource(id = R.drawable.background_image_overlap),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .aspectRatio(1.1229774f)
                    .weight(1f, fill = false)
                    .padding(horizontal = 18.dp)
                    .padding(bottom = 35.dp)
            )
            // The 26dp side inset here is wider than the 18dp used for the image, so the text sits
            // further in from the card edges.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 26.dp)
            ) {
                TitleText(stringResource(id = R.string.gender_interstitial_title), modifier = Modifier.padding(bottom = 20.dp))
                DescriptionText(stringResource(id = R.string.gender_interstitial_description), modifier = Modifier.padding(bottom = 37.dp))
                // Padding comes before height in the chained modifier, so the button occupies 28 +
                // 56 = 84dp of layout while its visible surface stays 56dp tall.
                CtaButton(stringResource(id = R.string.gender_interstitial_cta), onCtaClicked, modifier = Modifier.padding(bottom = 28.dp))
                // Because clickable is chained after this padding, the 16dp strip below the text
                // does not respond to taps.
                DismissText(stringResource(id = R.string.gender_interstitial_dismiss), onDismiss, modifier = Modifier.padding(bottom = 16.dp))
            }
        }
    }
}

/**
 * Only the string and modifier vary; color, size, weight and font come from the theme locals, so a
 * theme change restyles the title everywhere it appears.
 */
@Composable
private fun TitleText(cta: String, modifier: Modifier) {
    Text(
        text = cta,
        modifier = modifier,
        style = TextStyle(
            color = SwipeThemeV1Locals.colorScheme.inverseWhiteYellow,
            fontSize = SwipeThemeV1Locals.fontSizes.title,
            fontWeight = FontWeight.Medium,
            fontFamily = SwipeThemeV1Locals.fonts.primary,
            textAlign = TextAlign.Start
        )
    )
}

@Composable
private fun DescriptionText(cta: String, modifier: Modifier) {
    Text(
        text = cta,
        modifier = modifier,
        style = TextStyle(
            color = SwipeThemeV1Locals.colorScheme.inverseWhiteYellow,
            fontSize = SwipeThemeV1Locals.fontSizes.body,
            fontFamily = SwipeThemeV1Locals.fonts.primary,
            textAlign = TextAlign.Start
        )
    )
}

@Composable
private fun CtaButton(cta: String, onCtaClicked: () -> Unit, modifier: Modifier) {
    // Only the container color is overridden; every other button color keeps the ButtonDefaults
    // value.
    val ctaButtonColors = ButtonDefaults.buttonColors(
        containerColor = SwipeThemeV1Locals.colorScheme.primaryLavenderPurple
    )
    Button(
        onClick = onCtaClicked,
        modifier = modifier
            .height(56.dp)
            .fillMaxWidth(),
        colors = ctaButtonColors
    ) {
        // No textAlign is set here, so the label's position comes from the Button's own content
        // layout rather than from this style.
        Text(
            text = cta,
            style = TextStyle(
                color = SwipeThemeV1Locals.colorScheme.inverseWhiteYellow,
                fontSize = SwipeThemeV1Locals.fontSizes.action,
                fontWeight = FontWeight.Bold,
                fontFamily = SwipeThemeV1Locals.fonts.primary
            )
        )
    }
}

@Composable
private fun DismissText(cta: String, onDismiss: () -> Unit, modifier: Modifier) {
    Text(
        text = cta,
        modifier = modifier.clickable(onClick = onDismiss),
        style = TextStyle(
            color = SwipeThemeV1Locals.colorScheme.inverseWhiteYellow,
            fontSize = SwipeThemeV1Locals.fontSizes.action,
            fontFamily = SwipeThemeV1Locals.fonts.primary,
            textAlign = TextAlign.Start
        )
    )
}
