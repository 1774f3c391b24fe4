/*
 * Renders a centered empty-state panel for a discovery tab, made of an image, a title, a
 * description and up to two buttons. TabEmptyScreen turns the string resource ids held in a
 * DiscoveryState into text. It passes that text, the image id, the flags, the styles and the
 * callbacks to TabEmptyStateContent, which does the layout. The content runs a display callback
 * once when it enters composition, and otherwise calls back only when a button is clicked.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.Subs2String
import app.ui.text2.Text

/**
 * Common component for tab empty states
 * @param emptyState The empty state data to display
 * @param onAction Callback when the action button is clicked
 */
@Composable
fun TabEmptyScreen(
    emptyState: DiscoveryState,
    onAction: () -> Unit,
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    // Strings are resolved here during composition through stringResource. A null
    // secondaryButtonTextRes is never looked up and stays null, and that null is what later hides
    // the second button.
    TabEmptyStateContent(
        imageRes = emptyState.imageRes,
        title = stringResource(id = emptyState.titleRes),
        description = stringResource(id = emptyState.descriptionRes),
        buttonText = stringResource(id = emptyState.buttonTextRes),
        showButton = emptyState.showButton,
        buttonStyle = emptyState.buttonStyle,
        secondaryButtonText = emptyState.secondaryButtonTextRes?.let { stringResource(id = it) },
        secondaryButtonStyle = emptyState.secondaryButtonStyle,
        onAction = onAction,
        onSecondaryAction = onPrimaryAction,
        onEmptyStateDisplayed = onSecondaryAction
        )
}

/**
 * Stateless layout for the empty state: all text arrives already resolved, so it can be called
 * with plain strings. The first button is controlled by showButton, while the second is controlled
 * only by whether its text is null, so either can appear without the other.
 */
@Composable
fun TabEmptyStateContent(
    imageRes: Int,
    title: String,
    description: String,
    buttonText: String,
    showButton: Boolean,
    buttonStyle: ButtonStyle,
    secondaryButtonText: String?,
    secondaryButtonStyle: ButtonStyle,
    onAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onEmptyStateDisplayed: () -> Unit = {}
) {
    // Call the lifecycle callback when the empty state is displayed
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs this once when the composable enters composition and
        // not on later recompositions. It runs again only if the content leaves the composition
        // and comes back.
        onEmptyStateDisplayed()
    }

    // The column and its children sit inside this theme wrapper.
    SwipeThemeV2 {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed at 150 by 150 dp whatever the screen width. imageRes must name a drawable
            // resource, or painterResource throws.
            Image(
                modifier = Modifier
                    .height(150.dp)
                    .width(150.dp),
                painter = painterResource(id = imageRes),
                contentDescription = "empty state icon",
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_4)))
            // Title and description each get 48 dp of side padding on top of the column's 16 dp.
            // That makes the text block 2×16 + 2×48 = 128 dp narrower than the parent.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
                text = title,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.sm,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp),
                text = description,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
                textAlign = TextAlign.Center
            )
            // The spacer is inside this check, so when showButton is false no gap is left below
            // the description.
            if (showButton){
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_3)))
                // buttonStyle picks which button composable draws it. Both branches use the same
                // width, padding, text and onAction handler and differ only in look.
                when (buttonStyle) {
                    ButtonStyle.PRIMARY -> {
                        ButtonStyles.ButtonVariantStyle.PrimaryString(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                            text = buttonText,
                            enabled = true,
                            onClick = onAction
                        )
                    }
                    ButtonStyle.SUBS2 -> {
                        ButtonStyles.ButtonVariantStyle.Subs2String(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                            text = buttonText,
                            enabled = true,
                            onClick = onAction
                        )
                    }
                }
            }

            // This button can show even when showButton is false. Its spacer uses spacing_2 rather
            // than spacing_3, so it sits closer to whatever is above it than the first button
            // does.
            if (secondaryButtonText != null)
            {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
                // Same choice as for the first button, but driven by secondaryButtonStyle and
                // wired to onSecondaryAction. secondaryButtonStyle must be passed even when no
                // second button will be drawn.
                when (secondaryButtonStyle) {
                    ButtonStyle.PRIMARY -> {
                        ButtonStyles.ButtonVariantStyle.PrimaryString(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                            text = secondaryButtonText,
                            enabled = true,
                            onClick = onSecondaryAction
                        )
                    }
                    ButtonStyle.SUBS2 -> {
                        ButtonStyles.ButtonVariantStyle.Subs2String(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                            text = secondaryButtonText,
                            enabled = true,
                            onClick = onSecondaryAction
                        )
                    }
                }
            }
        }
    }
}
