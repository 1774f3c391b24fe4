/*
 * Draws the profile visibility settings screen from a state object and turns user taps into
 * view-model actions. ProfileVisibilityPage registers with the view model, applies the theme and
 * passes the current state to ProfileVisibilityContent. ProfileVisibilityContent keeps no state of
 * its own. It shows a top bar, an optional upsell bar, and either a spinner or a selectable list
 * of options. Each callback dispatches one action back to the view model.
 */
package com.aa.swipe.settings.profilevisibility.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityAction
import com.aa.swipe.settings.profilevisibility.model.ProfileVisibilityState
import com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * Depends only on its arguments: what it shows comes from state, and every tap is reported through
 * one of the four lambdas.
 */
@Composable
fun ProfileVisibilityContent(
    state: ProfileVisibilityState,
    onVisibilityClicked: (ProfileVisibility) -> Unit,
    onBackClicked: () -> Unit,
    onCtaClicked: () -> Unit,
    onLockClicked: () -> Unit
) {
    // The slot's padding is applied in both branches below, so the body is not drawn under the top
    // or bottom bar.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.profile_visibility_title),
                backButtonText = stringResource(R.string.profile_visibility_description),
                onBackClicked
            )
        },
        bottomBar = {
            if (state.shouldShowUpsell) {
                // Present only while shouldShowUpsell is true; otherwise the bottom bar slot stays
                // empty.
                StealthModeUpsellBox(onCtaClicked)
            }
        },
        containerColor = SwipeThemeV1Locals.colorScheme.backgroundPrimary
    ) { padding ->
        if (state.options.isEmpty()) {
            // Options not loaded yet: show a loading spinner
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 40dp square spinner with a 2dp stroke, pinned to the top by the column's
                // Top arrangement.
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp),
                    color = SwipeThemeV1Locals.colorScheme.iconAccent,
                    strokeWidth = 2.dp
                )
            }
        } else {
            // The entry matching selectedVisibility is passed in for marking; an item tap hands
            // its ProfileVisibility to onVisibilityClicked, while a lock tap calls onLockClicked
            // with no argument.
            SelectList(
                hintText = stringResource(R.string.profile_visibility_section_title),
                items = state.options,
                selectedVisibility = state.selectedVisibility,
                onItemClick = onVisibilityClicked,
                modifier = Modifier.padding(padding),
                onLockClick = onLockClicked
            )
        }
    }
}

/**
 * Connects the stateless content to the view model.
 */
@Composable
fun ProfileVisibilityPage(viewModel: ProfileVisibilityViewModel) {
    // The command callback discards every command, so commands from the view model have no effect
    // on this screen.
    viewModel.RegisterViewModel(onCommand = { _ -> }) { state ->
        SwipeThemeV1 {
            // Reads state.value here, so new state is passed down on recomposition; only
            // VisibilityClicked carries data, the tapped visibility.
            ProfileVisibilityContent(
                state = state.value,
                onVisibilityClicked = { visibility ->
                    viewModel.dispatchAction(ProfileVisibilityAction.VisibilityClicked(visibility))
                },
                onBackClicked = {
                    viewModel.dispatchAction(ProfileVisibilityAction.BackClicked)
                },
                onLockClicked = {
                    viewModel.dispatchAction(ProfileVisibilityAction.LockedClicked)
                },
                onCtaClicked = {
                    viewModel.dispatchAction(ProfileVisibilityAction.UpsellCtaClicked)
                }
            )
        }
    }
}
