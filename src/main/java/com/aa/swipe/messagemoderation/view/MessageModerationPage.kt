/*
 * Shows a modal dialog asking the user to agree or disagree with message moderation, with two
 * tappable phrases inside its body text. MessageModerationPage turns the content's callbacks into
 * actions dispatched to the view model. MessageModerationContent draws the dialog.
 * getAnnotatedSubtext tags the two phrases so the ClickableText tap handler can map a tap back to
 * one of two URLs. Both the agree and disagree taps dispatch their action first and then call
 * onDismiss, so the caller must hide the dialog from onDismiss.
 */
package com.aa.swipe.messagemoderation.view

import components.AppText
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.aa.swipe.R
import com.aa.swipe.messagemoderation.model.MessageModerationAction
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.elvodex.mvi.view.MviComposeRegistry
import com.app.swipe.ui.compose.asString
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.elvodex.util.CarePageUrls
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.ButtonStyles
import java.util.Locale
import app.design.tokens.DesignTokens
import app.design.tokens.DesignTokens.Color.OnBackground
import app.design.tokens.DesignTokens.Color.Sheet
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Binds the dialog to the view model: each tap becomes a new action instance passed to
 * dispatchAction, and dismissal is left to the caller's onDismiss.
 */
@Composable
fun MessageModerationPage(
    viewModel: MessageModerationViewModel,
    onDismiss: () -> Unit,
) {
    // The registry lambda ignores its parameter, so nothing on screen is driven by it; the view
    // model only receives taps.
    MviComposeRegistry(viewModel) { _ ->
        SwipeTheme {
            MessageModerationContent(
                onAgree = { viewModel.dispatchAction(MessageModerationAction.AgreeTapped()) },
                onDisAgree = { viewModel.dispatchAction(MessageModerationAction.DisagreeTapped()) },
                onLinkTapped = { link -> viewModel.dispatchAction(MessageModerationAction.LinkTapped(link)) },
                onDismiss = onDismiss,
            )
        }
    }
}

/**
 * Holds no state of its own; every user choice leaves through the four callbacks, so it can be
 * previewed or tested with plain lambdas.
 */
@Composable
fun MessageModerationContent(
    onAgree: () -> Unit,
    onDisAgree: () -> Unit,
    onDismiss: () -> Unit,
    onLinkTapped: (String) -> Unit,
) {
    // Resolved from the current context's resources on each composition; a tap on the text tagged
    // "linkOne" sends this URL.
    val linkOne =
        CarePageUrls.getDateSafelyUrl(LocalContext.current.resources)

    val linkTwo = getSafeFiltersUrl()

    // The body string is split around two locale-specific phrases, which getAnnotatedSubtext
    // underlines and tags.
    val annotatedStringText = getAnnotatedSubtext(stringResource(com.aa.swipe.R.string.message_moderation_body))

    // Back press and outside taps are turned off, so the dialog can only close through the agree
    // or disagree handlers, which call onDismiss themselves.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        content = {
            Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(30.dp),
                color = Sheet.bg.color,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = com.aa.swipe.R.drawable.ic_sliders),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 32.dp, bottom = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        colorFilter = ColorFilter.tint(DesignTokens.Color.primary.color)
                    )

                    AppText(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .wrapContentWidth(),
                        text = stringResource(com.aa.swipe.R.string.message_moderation_title),
                        color = OnBackground.primary,
                        style = TypographyHeadingTokens.md,
                        textAlign = TextAlign.Center
                    )

                    AppText(
                        modifier = Modifier
                            .padding(bottom = 25.dp).wrapContentWidth(),
                        text = stringResource(com.aa.swipe.R.string.disruption_modal_body),
                        color = OnBackground.secondary,
                        style = TypographyBodyTokens.md,
                        textAlign = TextAlign.Center
                    )

                    // The onClick offset is a character index into annotatedStringText.
                    // getStringAnnotations(offset, offset) returns the tags covering that
                    // character, so a tap outside both phrases matches nothing and does nothing.
                    ClickableText(
                        text = annotatedStringText, modifier = Modifier
                            .padding(bottom = 26.dp)
                            .wrapContentWidth(),
                        style = TypographyBodyTokens.md.copy(
                            color = OnBackground.secondary.color,
                            textAlign = TextAlign.Center
                        ),
                        onClick = { offset ->
                            annotatedStringText.getStringAnnotations(offset, offset)
                                .forEach { annotation ->
                                    when (annotation.item) {
                                        "linkOne" -> onLinkTapped(linkOne)
                                        "linkTwo" -> onLinkTapped(linkTwo)
                                    }
                                }
                        }
                    )

                    // onAgree runs before onDismiss, so the action is dispatched while the dialog
                    // is still shown.
                    ButtonStyles.ButtonVariantStyle.PrimaryString(
                        modifier = Modifier
                            .padding(bottom = 24.dp)
                            .fillMaxWidth(),
                        text = stringResource(id = com.aa.swipe.R.string.agree),
                        enabled = true,
                        onClick = {
                            onAgree()
                            onDismiss()
                        })

                    AppText(
                        modifier = Modifier
                            .padding(bottom = 32.dp)
                            .wrapContentWidth()
                            .clickable {
                                // Same order as the agree button: dispatch the action, then close.
                                onDisAgree()
                                onDismiss()
                            },
                        text = stringResource(com.aa.swipe.R.string.disagree),
                        color = OnBackground.primary,
                        style = TypographyBodyTokens.mdBold,
                        textAlign = TextAlign.Center
                    )

                }
            }
        }
    )
}

// The linked phrases depend on the locale and must match the localized body text.
@Composable
fun getAnnotatedSubtext(text: String): AnnotatedString {
    // Uses only the language code of the JVM default locale; any language other than "fr" or "es"
    // falls back to the English phrases, and Spanish keeps the English first phrase.
    val language = Locale.getDefault().language
    val firstString = if (language == "fr") "s\u00e9curit\u00e9 et consentez" else "Date Safely"
    val linkOneString = if (language == "es") "filtros de mensajes seguros" else if (language == "fr") "filtres de messages s\u00e9curis\u00e9s" else "Safe Message Filters"
    val annotatedString = buildAnnotatedString {
        // Both phrases must appear in text, in this order. If the first is missing,
        // substringBefore returns the whole text and the phrase is still appended after it.
        // Example: "Read Date Safely tips and Safe Message Filters." gives "Read " here, so the
        // first span covers indices 5 to 16.
        append(text.substringBefore(firstString))
        val firstStartIndex = this.length
        val firstEndIndex = this.length + firstString.length
        append(firstString)

        addStyle(
            SpanStyle(
                color = OnBackground.secondary.color,
                textDecoration = TextDecoration.Underline,
            ),
            firstStartIndex,
            firstEndIndex
        )
        // The tag and the annotation value are the same string, and the tap handler matches on the
        // value (annotation.item).
        addStringAnnotation(
            tag = "linkOne",
            annotation = "linkOne",
            start = firstStartIndex,
            end = firstEndIndex
        )

        // The text between the two phrases; in the example it is " tips and " (10 chars), so the
        // second span runs from 26 to 46.
        val innerText = text.substringAfter(firstString).substringBefore(linkOneString)

        append(innerText)

        val secondStartIndex = this.length
        append(linkOneString)
        val secondEndIndex = this.length

        addStyle(
            SpanStyle(
                color = OnBackground.secondary.color,
                textDecoration = TextDecoration.Underline,
            ),
            secondStartIndex,
            secondEndIndex
        )
        addStringAnnotation(
            tag = "linkTwo",
            annotation = "linkTwo",
            start = secondStartIndex,
            end = secondEndIndex
        )

        // substringAfter splits at the first occurrence, so the tail starts after the first match
        // of the second phrase; in the example it is ".", and the total length of 47 equals the
        // original.
        append(text.substringAfter(linkOneString))
    }

    return annotatedString
}

@Composable
fun getSafeFiltersUrl(): String {
    // The result is three string resources joined by a fixed "/hc/en-us" segment, which stays the
    // same whatever the device locale.
    return "${stringResource(R.string.main_scheme)}${stringResource(R.string.safe_message_link)}/hc/en-us${stringResource(R.string.safe_message_link_path)}"
}
