/*
 * Shows the onboarding change-email step as a modal bottom sheet driven entirely by a
 * ChangeEmailState value. OnboardingChangeEmailSheet returns early for Hidden; otherwise it wraps
 * OnboardingChangeEmailContent, which derives the shown email, a submitting flag and a localized
 * error message from that same state. Neither composable keeps the email itself, so edits and
 * submits leave only through onEmailChanged and onSubmit, and the caller must supply the next
 * state. While the state is Submitting, the sheet state rejects moves to Hidden, and the Continue
 * button and IME action no longer submit.
 */
package com.aa.swipe.v3.onboarding.presentation.emailverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.textinput.SingleRow
import com.aa.swipe.v3.design.components.textinput.DiscoveryMessageBarStyleHolder
import components.AppText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Passed to the field as its maxLength.
 */
private const val EMAIL_MAX_CHARS = 254

/**
 * Inner content — a title, a single-row editable field (via [SingleRow]) and a
 * [PrimaryString] "Continue" button.
 *
 * While [ChangeEmailState.Submitting] the Continue button disables and the IME action does
 * nothing; on [EmailError.Invalid] / [EmailError.AlreadyExists] the field's error slot renders
 * the corresponding message.
 */
@Composable
fun OnboardingChangeEmailContent(
    state: ChangeEmailState,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Hidden branch yields an empty string, which keeps the button disabled. In practice, the
    // sheet never renders this content for Hidden because it returns first.
    val email = when (state) {
        is ChangeEmailState.Editing -> state.email
        is ChangeEmailState.Submitting -> state.email
        ChangeEmailState.Hidden -> ""
    }

    // Drives both the button's enabled flag and the guard on the IME action.
    val isSubmitting = state is ChangeEmailState.Submitting

    // Only Editing carries an error. Submitting and Hidden map to null, so a shown error
    // disappears as soon as submission starts.
    val errorMessage: String? = when ((state as? ChangeEmailState.Editing)?.error) {
        EmailError.Invalid -> stringResource(
            R.string.onboarding_change_email_error_invalid_format,
        )

        EmailError.AlreadyExists -> stringResource(
            R.string.onboarding_change_email_error_already_exists,
        )

        null -> null
    }

    // navigationBarsPadding and imePadding keep the button clear of the system navigation bar and
    // the soft keyboard.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                vertical = 16.dp,
            )
            .navigationBarsPadding()
            .imePadding(),
    ) {
        AppText(
            text = stringResource(R.string.onboarding_change_email_title),
            modifier = Modifier.fillMaxWidth(),
            style = TypographyHeadingTokens.title,
            color = DesignTokens.Color.OnBackground.primary,
            textAlign = TextAlign.Center,
        )

        // The live email sits in the label slot while the value itself stays empty.
        DiscoveryMessageBarStyleHolder.DiscoveryMessageBarStyleEmpty.SingleRow(
            value = "",
            text = email,
            onChange = onEmailChanged,
            hint = stringResource(R.string.onboarding_change_email_field_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            errorMessage = errorMessage,
            maxLength = EMAIL_MAX_CHARS,
            autoFocus = false,
            enabled = true,
            onImeAction = {
                if (!isSubmitting) onSubmit()
            },
        )

        // Enabled only when the email has a non-whitespace character and no submission is running.
        // For example, "  " keeps the button disabled, and so does any Submitting state.
        ButtonStyles.ButtonVariantStyle.PrimaryString(
            text = stringResource(R.string.onboarding_change_email_cta),
            enabled = email.isNotBlank() && !isSubmitting,
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )
    }
}

/**
 * Hosts the content in a sheet that expands fully, because skipPartiallyExpanded is true. It
 * renders only for states other than Hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OnboardingChangeEmailSheet(
    state: ChangeEmailState,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning before any remember call drops the sheet and its sheet state from composition.
    // When the sheet is shown again, it starts with a fresh sheet state.
    if (state is ChangeEmailState.Hidden) return

    // The confirmValueChange lambda is captured once by rememberModalBottomSheetState. Reading
    // this updated state lets it see the current submitting flag instead of the value from the
    // first composition.
    val isSubmitting = rememberUpdatedState(state is ChangeEmailState.Submitting)

    // The sheet cannot be dismissed while a submission is in flight.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { targetValue ->
            !(targetValue == SheetValue.Hidden && isSubmitting.value)
        },
    )

    // onDismissRequest only forwards to onDismiss. The sheet leaves composition only once the
    // caller's state becomes Hidden, because of the early return above.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = DesignTokens.Color.background.color,
    ) {
        // The sheet's modifier goes to ModalBottomSheet, so the content keeps its default
        // Modifier.
        OnboardingChangeEmailContent(
            state = state,
            onEmailChanged = onEmailChanged,
            onSubmit = onSubmit,
        )
    }
}
