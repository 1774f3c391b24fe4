/*
 * Renders an onboarding screen with a heading, a sub-heading, a radio group of compatibility
 * options, a Next button and an optional Skip button, all driven by CaptureCompatibilityState.
 * CaptureCompatibilityPage binds the screen to CaptureCompatibilityViewModel: each user gesture
 * becomes an action dispatched to the view model, and RegisterViewModel supplies the current state
 * and routes commands and dismiss requests. CaptureCompatibilityContent keeps no state of its own,
 * so it can be shown with any state value passed in.
 */
package com.aa.swipe.capturecompatibility.ui

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.capturecompatibility.model.CaptureCompatibilityAction
import com.aa.swipe.capturecompatibility.model.CaptureCompatibilityState
import com.aa.swipe.capturecompatibility.viewmodel.CaptureCompatibilityViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.onboarding.ui.compose.OnboardingScaffold
import com.aa.swipe.onboarding.ui.compose.OnboardingSubHeading
import com.aa.swipe.onboarding.ui.compose.heading
import com.aa.swipe.onboarding.ui.compose.iconButton
import com.aa.swipe.onboarding.ui.compose.swipeButton

/**
 * Stateless: every visible change comes from a new state, and every tap only invokes the matching
 * callback.
 */
@Composable
fun CaptureCompatibilityContent(
    state: CaptureCompatibilityState,
    onOptionSelected: (Int) -> Unit,
    onContinueTapped: () -> Unit,
    onSkipTapped: () -> Unit,
) {
    OnboardingScaffold(
        content = {
            heading(
                text = stringResource(R.string.onboarding_capture_compat_heading),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.default_padding_16dp)),
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(40.dp))
            OnboardingSubHeading(
                text = stringResource(R.string.onboarding_capture_compat_sub_heading),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.default_padding_16dp)),
            )
            Spacer(modifier = Modifier.height(20.dp))
            CaptureCompatibilityRadioGroup(
                state = state,
                onOptionSelected = onOptionSelected,
            )
        },
        bottomBar = {
            swipeButton(
                text = stringResource(R.string.next),
                onClick = { onContinueTapped() },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.continueEnabled,
            )
            if (state.showSkip) {
                // Skip is composed only when state.showSkip is true, so neither Loading nor a
                // Loaded state built with the default showSkip shows it.
                iconButton(
                    text = stringResource(R.string.skip),
                    onClick = { onSkipTapped() },
                    modifier = Modifier.padding(22.dp),
                )
            }
        },
    )
}

@Composable
fun CaptureCompatibilityPage(
    viewModel: CaptureCompatibilityViewModel,
    commandHandler: (MviCommand) -> Unit,
) {
    // The radio group's index goes through OptionSelected.of to build the action dispatched to the
    // view model.
    val onOptionSelected: (Int) -> Unit = { index: Int ->
        viewModel.dispatchAction(CaptureCompatibilityAction.OptionSelected.of(index))
    }
    val onContinueTapped: () -> Unit = {
        viewModel.dispatchAction(CaptureCompatibilityAction.ContinueTapped)
    }
    val onSkipTapped: () -> Unit = {
        viewModel.dispatchAction(CaptureCompatibilityAction.SkipButtonSelected)
    }
    // Dismiss requests from RegisterViewModel call viewModel.dismiss directly instead of
    // dispatching an action.
    val onDismiss: () -> Unit = {
        viewModel.dismiss()
    }
    // state.value is read inside this lambda, so the content follows the latest state supplied by
    // RegisterViewModel.
    RegisterViewModel(
        viewModel = viewModel,
        onDismissRequest = onDismiss,
        commandHandler = commandHandler,
    ) { state ->
        CaptureCompatibilityContent(
            state = state.value,
            onOptionSelected = onOptionSelected,
            onContinueTapped = onContinueTapped,
            onSkipTapped = onSkipTapped,
        )
    }
}
