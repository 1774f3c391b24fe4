/*
 * Renders the onboarding step where the user enters a six-digit code sent by email. The public
 * screen holds no state of its own: it reads flags from OnboardingEmailVerificationState plus the
 * masked email and countdown, and passes every user action to a caller-supplied callback.
 * OnboardingScaffold hosts the body, and its bottom bar holds the continue button and an optional
 * skip link. The body stacks the change-email sheet, title, subtitle, change-email link, banners,
 * code input and resend line. The private NoEmailResendText helper builds the resend line,
 * switching between a tappable link and a greyed countdown.
 */
package com.aa.swipe.v3.onboarding.presentation.emailverification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.res.stringResource
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import com.aa.swipe.v3.design.components.banner.BannerStyle
import com.aa.swipe.v3.design.components.banner.General
import ui.input.AuthenticationCode
import ui.input.Input
import app.ui.text2.Text
import com.aa.swipe.R
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingActionBar
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold

/**
 * Tag for the clickable resend span in the annotated string; it is attached only while resending
 * is enabled.
 */
private const val RESEND_CODE_TAG = "resend_code"

/**
 * Builds a single Text from an info sentence, a space and a resend label. When enabled, the label
 * becomes an underlined link that calls onResendCode; when disabled, it is tinted tertiary and
 * carries the seconds remaining.
 */
@Composable
private fun NoEmailResendText(
    resendCodeEnabled: Boolean,
    resendSecondsLeft: Int,
    onResendCode: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val infoText = stringResource(R.string.didnt_receive_email_info_label)
    // The format argument is empty when enabled, or "(30s)" with 30 seconds left; trim drops any
    // leading or trailing whitespace the empty argument would leave around the placeholder.
    val text =
        stringResource(
            R.string.didnt_receive_email_label,
            if (resendCodeEnabled) {
                ""
            } else {
                "(${resendSecondsLeft}s)"
            },
        ).trim()

    Text(
        text =
            buildAnnotatedString {
                append(infoText)
                // Keeps the info sentence and the resend label from running together.
                append(" ")
                if (resendCodeEnabled) {
                    val resendCodeLinkStringStyle =
                        SpanStyle(
                            color = DesignTokens.Color.action.color,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.Underline,
                        )
                    // Only this span responds to taps; the listener ignores the link it receives
                    // and just invokes onResendCode.
                    withLink(
                        LinkAnnotation.Clickable(
                            tag = RESEND_CODE_TAG,
                            styles = TextLinkStyles(style = resendCodeLinkStringStyle),
                            linkInteractionListener = LinkInteractionListener { onResendCode() },
                        ),
                    ) {
                        append(text)
                    }
                } else {
                    // No link annotation here, so tapping the countdown does nothing until
                    // state.resendCodeEnabled turns true.
                    withStyle(
                        SpanStyle(
                            color = DesignTokens.Color.OnBackground.tertiaryOpaque.color,
                        ),
                    ) {
                        append(text)
                    }
                }
            },
        modifier = modifier,
        color = DesignTokens.Color.OnBackground.primary,
        style = TypographyBodyTokens.body,
    )
}

/**
 * Stateless screen: the continue button, the keyboard action on the code input and the skip link
 * all route through the passed lambdas, and state.continueEnabled gates both the CTA and the
 * input's next action.
 */
@Composable
fun OnboardingEmailVerificationScreen(
    state: OnboardingEmailVerificationState,
    maskedEmail: String,
    isSkippable: Boolean,
    onSkip: () -> Unit,
    onContinue: () -> Unit,
    onCodeChanged: (String) -> Unit,
    resendSecondsLeft: Int,
    changeEmail: ChangeEmailState,
    onChangeEmail: () -> Unit,
    onChangeEmailInputChanged: (String) -> Unit,
    onChangeEmailSubmitted: () -> Unit,
    onChangeEmailDismissed: () -> Unit,
    onResendCode: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The app bar slot is given an empty lambda, so no app bar content is drawn.
    OnboardingScaffold(
        modifier = modifier,
        appBar = {},
        bottomBar = {
            OnboardingActionBar(
                ctaText = stringResource(R.string.continue_cta),
                ctaEnabled = state.continueEnabled,
                progressSlot = {
                    // Skip link is only shown when verification can be skipped
                    AnimatedVisibility(visible = isSkippable) {
                        // Fills the progress slot and pushes the skip label down 22dp, centred.
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .padding(top = 22.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // A remembered interaction source with indication null makes the tap
                            // show no ripple. Because padding comes after clickable, the 16dp
                            // horizontal padding is inside the tappable area.
                            Text(
                                text = stringResource(R.string.skip_verification_label),
                                modifier =
                                    Modifier
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = onSkip,
                                        )
                                        .padding(horizontal = 16.dp),
                                color = DesignTokens.Color.OnBackground.primary,
                                style = TypographyBodyTokens.body,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                },
                onCtaClick = onContinue,
            )
        },
    ) {
        // Receives the change-email state and its callbacks. The screen does not decide when the
        // sheet appears; that follows from ChangeEmailState and the sheet's own code.
        OnboardingChangeEmailSheet(
            state = changeEmail,
            onEmailChanged = onChangeEmailInputChanged,
            onSubmit = onChangeEmailSubmitted,
            onDismiss = onChangeEmailDismissed,
        )

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignTokens.Spacing.layoutMarginPage.size),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.enter_email_verification_code),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.title,
            )

            // Skips the subtitle when maskedEmail is empty or whitespace only, so the format
            // string is never filled with a blank address.
            if (maskedEmail.isNotBlank()) {
                Text(
                    text = stringResource(id = R.string.enter_email_verification_code_subtitle, maskedEmail),
                    modifier = Modifier.padding(top = 16.dp),
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.body,
                )
            }

            // Here padding comes before clickable, so the 16dp top gap is not tappable. Tapping
            // calls onChangeEmail, which is expected to open the sheet above through changeEmail.
            Text(
                text = stringResource(R.string.not_your_email_label),
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onChangeEmail,
                        ),
                color = DesignTokens.Color.action,
                style = TypographyBodyTokens.bodyBold,
                textDecoration = TextDecoration.Underline,
            )

            // Confirmation banner shown while state.bannerVisibility is true, animating in and
            // out.
            AnimatedVisibility(visible = state.bannerVisibility) {
                BannerStyle.General(
                    text = stringResource(R.string.verification_email_resent_us),
                    icon = R.drawable.ic_check,
                    modifier =
                        Modifier
                            .padding(top = 16.dp),
                )
            }

            // The code length is fixed at 6. showError and the error banner below share
            // state.errorVisibility, so the input's error look and the message always appear
            // together. onDoneOrNext reuses onContinue, the same action as the CTA.
            Input.AuthenticationCode(
                modifier =
                    Modifier
                        .padding(top = 28.dp),
                code = state.code,
                onCodeChanged = onCodeChanged,
                codeLength = 6,
                showError = state.errorVisibility,
                showNext = state.continueEnabled,
                onDoneOrNext = onContinue,
            )

            // Error banner driven by the same flag as the input's showError.
            AnimatedVisibility(visible = state.errorVisibility) {
                BannerStyle.General(
                    text = stringResource(R.string.incorrect_auth_code_error_label),
                    icon = R.drawable.ic_info,
                    modifier =
                        Modifier
                            .padding(top = 16.dp),
                )
            }

            // resendSecondsLeft is passed apart from state and only shows up in the text while
            // state.resendCodeEnabled is false.
            NoEmailResendText(
                resendCodeEnabled = state.resendCodeEnabled,
                resendSecondsLeft = resendSecondsLeft,
                onResendCode = onResendCode,
                modifier =
                    Modifier
                        .padding(top = 25.dp),
            )
        }
    }
}
