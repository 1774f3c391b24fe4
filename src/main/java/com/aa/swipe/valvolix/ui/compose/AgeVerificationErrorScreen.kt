/*
 * Renders a centered, full-screen error page for an age verification result that is not allowed:
 * an image, a title, a body text and, for Disallowed only, a button. The title and the body each
 * choose their string resource by matching the result, and MoreInfoNeeded and Error share the same
 * strings. Each body string is formatted with the text of R.string.aa. Passing Allowed throws
 * during composition instead of drawing anything.
 */
package com.aa.swipe.valvolix.ui.compose

import app.valvolix.model.VerificationResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/**
 * Error screen for the age verification.
 *
 * Only [VerificationResult.Disallowed] shows the CTA, which calls [onCtaClick].
 * [VerificationResult.Allowed] must never reach this screen.
 */
@Composable
fun AgeVerificationErrorScreen(
    state: VerificationResult,
    onCtaClick: () -> Unit,
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars, and the extra
    // padding adds the page margin at the sides and a fixed 80dp at the top and bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(
                horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                vertical = 80.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no size modifier, the image is drawn at the intrinsic size of its drawable.
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_launcher_combined_age_signals),
            contentDescription = "Lockup Icon",
        )

        Spacer(modifier = Modifier.height(40.dp))

        // This when has no else branch, so it must cover every VerificationResult case, and adding
        // a new case stops it from compiling until the case is handled here.
        Text(
            text = when (state) {
                VerificationResult.Disallowed -> stringResource(id = R.string.title_disallowed_age)
                VerificationResult.MoreInfoNeeded -> stringResource(id = R.string.title_multiple_issue)
                // error() throws IllegalStateException during composition, so an Allowed result
                // crashes this screen rather than showing empty text.
                VerificationResult.Allowed -> error("Should not reach this screen in AgeVerificationErrorScreen.Allowed!")
                is VerificationResult.Error -> stringResource(id = R.string.title_multiple_issue)
            },
            style = TypographyHeadingTokens.title,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Each body string takes the R.string.aa text as its single format argument, so that text
        // is placed into the Disallowed, MoreInfoNeeded and Error messages.
        Text(
            text = when (state) {
                VerificationResult.Disallowed -> stringResource(
                    id = R.string.content_disallowed_age,
                    stringResource(id = R.string.aa),
                )
                VerificationResult.MoreInfoNeeded -> stringResource(
                    id = R.string.content_multiple_issue,
                    stringResource(id = R.string.aa),
                )
                is VerificationResult.Error -> stringResource(
                    id = R.string.content_multiple_issue,
                    stringResource(id = R.string.aa),
                )
                // Like the title, the body throws for Allowed, so both Text calls must keep the
                // same set of handled cases.
                VerificationResult.Allowed -> error("Should not reach this screen in AgeVerificationErrorScreen.Allowed!")
            },
            modifier = Modifier.padding(horizontal = 24.dp),
            style = TypographyHeadingTokens.title,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )

        // The button is shown only for Disallowed, and it animates in or out if the state changes
        // to or from Disallowed while this screen stays composed.
        AnimatedVisibility(
            modifier = Modifier.padding(top = 24.dp),
            visible = state is VerificationResult.Disallowed,
        ) {
            // The button is always enabled, so every tap goes straight to onCtaClick with no extra
            // check.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                text = stringResource(id = R.string.cta_disallowed_age),
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                enabled = true,
                onClick = onCtaClick,
            )
        }
    }
}
