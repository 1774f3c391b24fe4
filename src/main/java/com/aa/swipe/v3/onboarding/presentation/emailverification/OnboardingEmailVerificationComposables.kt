/*
 * Holds fixed sample content for the email verification screen. Two private composable lambdas
 * render OnboardingEmailVerificationScreen with hard-coded states, a masked email and a countdown
 * of 42, and they wire every callback to a private no-op function. Two public lambdas scoped to
 * AnimatedVisibilityScope each draw one styled Text from a string resource. The no-op functions
 * return Unit and ignore any String they receive, so the screen can be drawn with no logic behind
 * its callbacks.
 */
package com.aa.swipe.v3.onboarding.presentation.emailverification

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

object OnboardingEmailVerificationComposables {

    /**
     * Each no-op below returns Unit. The String-taking ones match callbacks that hand over text,
     * such as onTextUpdated and the change-email submit.
     */
    private fun onEmptyAction() = Unit
    private fun onEmptyBack() = Unit
    private fun onEmptyText(it: String) = Unit
    private fun onEmptyRetry() = Unit
	private fun onEmptyTextChanged(it: String) = Unit
	private fun onEmptyClick() = Unit
	private fun onEmptyDismiss() = Unit
	private fun onEmptyDone() = Unit

    /**
     * Draws nothing and can fill any slot that expects a parameterless composable.
     */
    val emptyContent = @Composable {}

    /**
     * Default state with the countdown running. ChangeEmailState.Hidden is passed so the
     * change-email confirmation is not shown.
     */
    private val previewEmailVerificationScreenDefault = @Composable {
        OnboardingEmailVerificationScreen(
	        state = OnboardingEmailVerificationState.Default,
            email = "t***@test.com",
            isCountingDown = true,
	        onAction = { onEmptyAction() },
		    onBack = { onEmptyBack() },
		    onTextUpdated = { onEmptyText(it) },
	        countDown = 42,
	        confirmChangeEmailState = ChangeEmailState.Hidden,
		    onVerifyRetry = { onEmptyRetry() },
		    actionOnConfirmChangeEmailSubmit = { onEmptyTextChanged(it) },
		    actionOnConfirmChangeEmailConfirm = { onEmptyClick() },
		    actionOnConfirmChangeEmailCalcel = { onEmptyDismiss() },
		    actionOnConfirmChangeEmailDone = {  onEmptyDone() },
        )
    }

    /**
     * The receiver type lets this lambda serve as content inside AnimatedVisibility. It uses body
     * typography, the primary on-background colour and 8 dp top padding.
     */
    val lambdaEmailVerificationScreenDefault: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.header_BackgroundStatement),
            modifier = Modifier.padding(top = 8.dp),
            style = TypographyBodyTokens.body,
            color = DesignTokens.Colors.OnBackground.primary,
        )
    }
    private val previewEmailVerificationScreenInvalidCode = @Composable {
	    // The entered code "12345" and two flags are passed positionally, so their order must
	    // follow InvalidCode's constructor. The countdown is stopped in this sample.
	    val state = OnboardingEmailVerificationState.InvalidCode("12345", true, false)
        OnboardingEmailVerificationScreen(
            state,
            email = "t***@test.com",
	        isCountingDown = false,
		    onAction = { onEmptyAction() },
		    onBack = { onEmptyBack() },
		    onTextUpdated = { onEmptyText(it) },
		    countDown = 42,
		    confirmChangeEmailState = ChangeEmailState.Hidden,
		    onVerifyRetry = { onEmptyRetry() },
		    actionOnConfirmChangeEmailSubmit = { onEmptyTextChanged(it) },
		    actionOnConfirmChangeEmailConfirm = { onEmptyClick() },
		    actionOnConfirmChangeEmailCalcel = { onEmptyDismiss() },
		    actionOnConfirmChangeEmailDone = { onEmptyDone() },
        )
    }
    /**
     * Error counterpart of the lambda above: error colour and 6 dp top padding instead of 8 dp.
     */
    val lambdaEmailVerificationScreenInvalidCode: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.error_invalidCodeSixDigits),
            modifier = Modifier.padding(top = 6.dp),
            style = TypographyBodyTokens.body,
            color = DesignTokens.Colors.error,
        )
    }
}
