/*
 * Renders the welcome onboarding screen from a WelcomeViewModel. WelcomePage connects the view
 * model through RegisterViewModel, unwraps the current state and passes it to WelcomePageContent
 * inside the SwipeThemeV1 theme. WelcomePageContent draws a heading, subheading, image and list of
 * rules only for the Loaded state, but it renders the continue button for every state. Tapping the
 * button dispatches ContinueTapped, the only action this page sends back to the view model.
 */
package com.aa.swipe.welcome.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.onboarding.ui.compose.OnboardingButton
import com.aa.swipe.onboarding.ui.compose.OnboardingHeading
import com.aa.swipe.onboarding.ui.compose.OnboardingScaffold
import com.aa.swipe.onboarding.ui.compose.OnboardingSubHeading
import com.app.swipe.ui.compose.asString
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.welcome.model.WelcomeAction
import com.aa.swipe.welcome.model.WelcomeState
import com.aa.swipe.welcome.vm.WelcomeViewModel

@Composable
fun WelcomePage(viewModel: WelcomeViewModel) {
    // No UI event handler, navigator or command handler is supplied, so the page reacts to the
    // view model only through its state.
    RegisterViewModel(
        vm = viewModel,
        onUiEventRegistered = {},
        navigator = null,
        onCommand = {},
        content = { state ->
            SwipeThemeV1 {
                // The state holder is unwrapped here, so WelcomePageContent depends only on a
                // plain WelcomeState and a callback, not on the view model.
                WelcomePageContent(
                    state = state.value,
                    onSubmit = {
                        viewModel.dispatch(WelcomeAction.ContinueTapped)
                    }
                )
            }
        }
    )
}

@Composable
fun WelcomePageContent(
    state: WelcomeState,
    onSubmit: () -> Unit,
) {
    OnboardingScaffold(
        content = {
            if (state is WelcomeState.Loaded) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // title, subTitle, imageResourceId and each rule's title and text are resource
                    // IDs that are resolved here.
                    OnboardingHeading(
                        heading = stringResource(id = state.title),
                        textAlign = TextAlign.Start
                    )
                    // A Spacer with only top padding acts as a vertical gap of that size, here
                    // 16dp; the same pattern gives the 32dp gaps around the image.
                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    OnboardingSubHeading(
                        subHeading = stringResource(id = state.subTitle)
                    )

                    Spacer(modifier = Modifier.padding(top = 32.dp))
                    Image(
                        painter = painterResource(id = state.imageResourceId),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(bottom = 40.dp)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )

                    Spacer(modifier = Modifier.padding(top = 32.dp))

                    // A LazyColumn inside the outer Column lays out one WelcomePageRule per entry
                    // of state.rules, in list order.
                    LazyColumn {
                        val content = state.rules
                        items(content) { rule ->
                            WelcomePageRule(
                                title = stringResource(id = rule.title),
                                text = stringResource(id = rule.text)
                            )
                            // The gap follows every rule, including the last, so three rules
                            // produce three 24dp gaps.
                            Spacer(modifier = Modifier.padding(top = 24.dp))
                        }
                    }
                }
            }
        },
        buttonContent = {
            OnboardingButton(
                label = asString(value = R.string.continue_button_text),
                onClick = onSubmit,
                modifier = Modifier.fillMaxWidth(),
                enabled = true
            )
        }
    )
}
