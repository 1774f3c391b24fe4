/*
 * Draws a full-screen onboarding transition page from a TransitionScreenState: a painted
 * background image, a centered title, an optional disclosure link and a primary button. The
 * composable holds no state of its own. Every resource id and the optional URL come from the
 * state, and user events leave only through onViewed, on entry, and onCtaTapped, on each button
 * click.
 */
package com.aa.swipe.onboarding.transitionscreen.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.text2.Text
import androidx.compose.ui.res.painterResource
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.onboarding.transitionscreen.model.TransitionScreenState
import com.aa.swipe.onboarding.ui.compose.MetasearchDisclosure
import com.aa.swipe.onboarding.ui.compose.OnboardingButtonPrimary

@Composable
fun TransitionScreen(
    viewState: TransitionScreenState,
    onViewed: () -> Unit = {},
    onCtaTapped: () -> Unit = {},
) {
    // Keyed on Unit, so onViewed runs once when the screen enters composition and not on
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onViewed()
    }
    // The background image is drawn onto the box itself, behind the column, rather than laid out
    // as a child.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(viewState.backgroundImage)),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // Title
            Text(
                text = stringResource(id = viewState.title),
                modifier = Modifier.fillMaxWidth(),
                color = DesignTokens.Color.OnDarkBackground.inverse,
                style = TypographyHeadingTokens.zero,
                textAlign = TextAlign.Center,
            )

            // FAQ link (More About You only)
            viewState.learnMoreUrl?.let { faqUrl ->
                Spacer(modifier = Modifier.height(28.dp))
                // Shown only when learnMoreUrl is non-null; the 28dp spacer plus the 28dp top
                // padding leave a 56dp gap below the title.
                MetasearchDisclosure(
                    learnMoreUrl = faqUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 28.dp)
                        .padding(top = 28.dp),
                )
            }

            // CTA Button
            Spacer(modifier = Modifier.height(32.dp))
            OnboardingButtonPrimary(
                text = stringResource(id = viewState.ctaText),
                onClick = { onCtaTapped() },
                modifier = Modifier.fillMaxWidth(),
            )
            // Adds 40dp of empty height under the button, on top of the column's own 40dp vertical
            // padding.
            Spacer(modifier = Modifier.padding(top = 40.dp))
        }
    }
}
