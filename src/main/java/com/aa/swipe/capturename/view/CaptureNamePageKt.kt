/*
 * Draws the name-capture onboarding screen from a CaptureNameState and sends user input back to
 * CaptureNameViewModel as actions. CaptureNamePage connects the view model: it renders
 * CaptureNameContent with the current state, turns field edits into OnNameChanged and turns the
 * continue tap into ContinueTapped. CaptureNameContent keeps no state of its own. It reads every
 * visible choice from the state passed in: title weight, error text, sub-prompt, button enablement
 * and the spinner.
 */
package com.aa.swipe.capturename.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.capturename.model.CaptureNameAction
import com.aa.swipe.capturename.model.CaptureNameState
import com.aa.swipe.capturename.viewmodel.CaptureNameViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.onboarding.ui.compose.OnboardingButtonPrimary
import com.aa.swipe.onboarding.ui.compose.OnboardingStatefulTextInput
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
internal fun CaptureNamePage(captureNameViewModel: CaptureNameViewModel) {
    // Both locals are read here during composition because the continue lambda runs later, outside
    // any composable scope where current could be read.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Passing ignoreEvent drops every command the view model emits, so only state changes affect
    // this screen.
    captureNameViewModel.RegisterViewModel(
        onCommand = ::ignoreEvent
    ) { state ->
        SwipeThemeV1 {
            // On continue, focus is cleared and the keyboard hidden before ContinueTapped is
            // dispatched. The keyboard controller can be null, so hide is called only when one
            // exists.
            CaptureNameContent(
                state = state.value,
                onContinueClicked = {
                    focusManager.clearFocus(force = false)
                    keyboardController?.hide()
                    captureNameViewModel.dispatchAction(CaptureNameAction.ContinueTapped)
                },
                onNameChanged = { name ->
                    captureNameViewModel.dispatchAction(CaptureNameAction.OnNameChanged(name))
                })
        }
    }
}

@Composable
fun CaptureNameContent(
    state: CaptureNameState,
    onContinueClicked: () -> Unit,
    onNameChanged: (String) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // This spacer and the one below both take weight 1f, so they split the leftover height
            // equally. That places the title and field block midway between the top and the button
            // section.
            Spacer(modifier = Modifier.weight(1f))
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(
                    text = stringResource(id = R.string.name_of_the_turtle),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textPrimary,
                        fontSize = SwipeThemeV1Locals.fontSize.xxLarge,
                        fontWeight = if (state.onboardingFontUpdatesEnabled) FontWeight.ExtraBold else FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
                Spacer(modifier = Modifier.height(5.dp))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The field shows an error only when errorText is non-null. When it is null,
                    // an empty string is passed so the input still gets a non-null text.
                    OnboardingStatefulTextInput(
                        state.name,
                        onNameChanged,
                        Modifier.padding(top = 5.dp),
                        stringResource(id = R.string.first_name),
                        state.errorText != null,
                        errorText = state.errorText ?: "",
                    )
                    // The sub-prompt fades in and out with isSubPromptVisible instead of appearing
                    // abruptly, and its top padding applies only while it is shown.
                    AnimatedVisibility(
                        visible = state.isSubPromptVisible,
                        modifier = Modifier.padding(top = 15.dp)
                    ) {
                        CaptureNameSubPrompt()
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.padding(horizontal = 20.dp)) {
                // The button is disabled while isLoading is true, even if continueEnabled is true.
                // This blocks repeat ContinueTapped dispatches until loading ends.
                OnboardingButtonPrimary(
                    text = stringResource(id = R.string.continue_text),
                    onClick = onContinueClicked,
                    enabled = state.continueEnabled && !state.isLoading,
                    modifier = Modifier.fillMaxWidth()
                )
                // A fixed 109 dp gap keeps the button clear of the bottom edge.
                Spacer(modifier = Modifier.height(109.dp))
            }
        }
        // Declared last in the Box, the spinner draws over the centered form rather than pushing
        // it aside.
        AnimatedVisibility(
            visible = state.isLoading,
            modifier = Modifier.align(Alignment.Center)
        ) {
            CircularProgressIndicator()
        }
    }
}

private fun doNothing() {}
/**
 * Accepts any MviCommand and does nothing with it.
 */
private fun ignoreEvent(command: MviCommand) {}

/** The line under the name field while no error shows: the name is what others see. */
@Composable
private fun CaptureNameSubPrompt() {
    Text(text = stringResource(id = R.string.capture_name_sub_prompt), textAlign = TextAlign.Center)
}
