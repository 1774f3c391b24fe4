/*
 * Renders the Standouts tab of the spotlight feature from the SpotlightViewModel state flow. The
 * wrapper collects that state, routes the location-settings and unpause actions back to the view
 * model as SpotlightAction dispatches, and stacks a one-shot super-like Lottie overlay above the
 * screen. StandoutsScreen picks a spinner, an error message, an empty-state screen or the
 * header-plus-list content from the state subtype and its location, pause and page flags. The
 * overlay appears only after the host calls the trigger it receives through
 * onShowSuperLikeAnimation, and it removes itself when the animation finishes.
 */
package com.elvodex.spotlight.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.aa.swipe.R
import com.aa.swipe.model.User
import com.aa.swipe.spotlight.main.model.SpotlightAction
import com.aa.swipe.spotlight.main.model.SpotlightState
import com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import com.aa.swipe.v3.discovery.presentation.components.TabEmptyScreen
import app.design.tokens.DesignTokens
import kotlinx.collections.immutable.toImmutableList
import app.ui.text2.Text
import design.tokens.BannerTypographyTokens
import design.tokens.ModeColor

/**
 * Connects the view model to the stateless StandoutsScreen and owns the visibility of the
 * super-like overlay. The host never sets that visibility directly: it receives a trigger lambda
 * once and calls it when the animation should play.
 */
@Composable
fun StandoutsScreenWrapper(
    viewModel: SpotlightViewModel,
    onUserClick: (User) -> Unit,
    onBuySuperLikeClicked: (isStandoutsTab: Boolean) -> Unit,
    onSuperLikeClicked: (User) -> Unit,
    onLearnMoreClicked: () -> Unit,
    onShowSuperLikeAnimation: ((onComplete: () -> Unit) -> Unit)? = null,
    onCtaCardViewed: (isStandoutsTab: Boolean) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen does not consume state updates while it is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The overlay flag lives in remember rather than rememberSaveable, so it survives
    // recomposition but resets to false when this composable leaves composition or the
    // configuration changes.
    var showSuperLikeAnimation by remember { mutableStateOf(false) }

    val triggerSuperLikeAnimation: () -> Unit = { showSuperLikeAnimation = true }

    val bgModifier = if (viewModel.isPhoenixPhase1Enabled()) {
        Modifier
            .fillMaxSize()
            .background(ModeColor.background.color)
    } else {
        Modifier
            .fillMaxSize()
            .background(ModeColor.background.color)
    }

    // Keyed on Unit, so the trigger is handed to the host once each time the wrapper enters
    // composition. Later calls from the host flip the remembered flag and recompose this Box.
    LaunchedEffect(Unit) {
        onShowSuperLikeAnimation?.invoke(triggerSuperLikeAnimation)
    }

    Box(
        modifier = bgModifier,
    ) {
        StandoutsScreen(
            state = state,
            onUserClick = onUserClick,
            onBuySuperLikeClicked = onBuySuperLikeClicked,
            onSuperLikeClicked = onSuperLikeClicked,
            onLearnMoreClicked = onLearnMoreClicked,
            onCtaCardViewed = onCtaCardViewed,
            onOpenLocationSettings = { viewModel.dispatchAction(SpotlightAction.OpenLocationSettingsClicked) },
            onUnpauseProfile = { viewModel.dispatchAction(SpotlightAction.UnpauseProfile) }
        )

        // The overlay is declared after StandoutsScreen in the same Box, so it draws on top of the
        // screen. Its own end callback clears the flag, which removes it again.
        if (showSuperLikeAnimation) {
            SuperLikeAnimation(
                modifier = Modifier
                    .fillMaxSize(),
                onAnimationEnd = { showSuperLikeAnimation = false }
            )
        }
    }
}

/**
 * Main composable function for the Standouts screen.
 *
 * @param state Current state of the spotlight feature
 * @param onUserClick Callback invoked when a user card is clicked
 * @param onBuySuperLikeClicked Callback invoked when the user clicks to buy super likes
 * @param modifier Modifier to be applied to the root composable
 */
@Composable
fun StandoutsScreen(
    modifier: Modifier = Modifier,
    state: SpotlightState,
    onUserClick: (User) -> Unit,
    onBuySuperLikeClicked: (isStandoutsTab: Boolean) -> Unit,
    onSuperLikeClicked: (User) -> Unit,
    onLearnMoreClicked: () -> Unit,
    onCtaCardViewed: (isStandoutsTab: Boolean) -> Unit,
    onOpenLocationSettings: () -> Unit = {},
    onUnpauseProfile: () -> Unit = {}
) {
    // Each branch below fills this Box, so only one of the spinner, error, empty-state or content
    // views is visible at a time.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ModeColor.background.color)
    ) {
        when (state) {
            is SpotlightState.Loading -> {
                // Even while loading, a denied location permission or a paused profile replaces
                // the spinner. When both flags are set, the location-denied screen wins.
                if (state.isLocationPermissionDenied || state.isPaused) {
                    val discoveryState = if (state.isLocationPermissionDenied)
                        DiscoveryState.LocationPermissionDenied
                    else
                        DiscoveryState.ProfilePaused

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The action button dispatches the matching callback. The else branch is
                        // unreachable here, because discoveryState can only be one of the two
                        // handled values.
                        TabEmptyScreen(
                            emptyState = discoveryState,
                            onAction = {
                                when (discoveryState) {
                                    DiscoveryState.LocationPermissionDenied -> onOpenLocationSettings()
                                    DiscoveryState.ProfilePaused -> onUnpauseProfile()
                                    else -> {}
                                }
                            }
                        )
                    }
                } else {
                    SpotlightLoadingContent()
                }
            }
            is SpotlightState.Error -> {
                SpotlightErrorContent()
            }
            is SpotlightState.UsersLoaded -> {
                // For example, a paused profile with zero pages matches on isPaused before the
                // empty-pages fallback, so it shows ProfilePaused rather than EndOfFeed. Only when
                // neither flag is set does an empty page list produce EndOfFeed.
                if (state.isLocationPermissionDenied || state.pages.isEmpty() || state.isPaused) {
                    val discoveryState = when {
                        state.isLocationPermissionDenied -> DiscoveryState.LocationPermissionDenied
                        state.isPaused -> DiscoveryState.ProfilePaused
                        else -> DiscoveryState.EndOfFeed
                    }
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // EndOfFeed falls into the else branch, so its action button does nothing.
                        TabEmptyScreen(
                            emptyState = discoveryState,
                            onAction = {
                                when (discoveryState) {
                                    DiscoveryState.LocationPermissionDenied -> onOpenLocationSettings()
                                    DiscoveryState.ProfilePaused -> onUnpauseProfile()
                                    else -> {}
                                }
                            }
                        )
                    }
                } else {
                    StandoutsContent(
                        state = state,
                        onUserClick = onUserClick,
                        onSuperLikeClicked = onSuperLikeClicked,
                        onBuySuperLikeClicked = onBuySuperLikeClicked,
                        onLearnMoreClicked = onLearnMoreClicked,
                        onCtaCardViewed = onCtaCardViewed
                    )
                }
            }
        }
    }
}

/**
 * Plays the superlike_transition raw Lottie asset exactly once, centred at 160dp over a full-area
 * background, then reports completion through onAnimationEnd.
 */
@Composable
fun SuperLikeAnimation(
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit = {},
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.superlike_transition))
    val progress = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = 1
    )

    // Keyed on isPlaying, so the check runs again each time playback starts or stops. Requiring
    // progress of at least 1 separates the real end of the single iteration from the stopped state
    // before playback begins.
    LaunchedEffect(progress.isPlaying) {
        if (!progress.isPlaying && progress.value >= 1f) {
            onAnimationEnd()
        }
    }

    Box(
        modifier = modifier
            .background(DesignTokens.Color.background.color),
        contentAlignment = Alignment.Center
    ) {
        // Progress is passed as a lambda, so frame updates are read during drawing rather than
        // recomposing this function on every frame.
        LottieAnimation(
            composition = composition,
            progress = { progress.value },
            modifier = Modifier
                .size(160.dp)
                .background(DesignTokens.Color.background.color)
        )
    }
}

/**
 * Centred error text for the Error state.
 */
@Composable
fun SpotlightErrorContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(id = R.string.something_went_wrong),
            color = ModeColor.OnBackground.primary,
            style = BannerTypographyTokens.header
        )
    }
}

/**
 * Centred progress spinner for a plain Loading state.
 */
@Composable
fun SpotlightLoadingContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = ModeColor.primary.color
        )
    }
}

/**
 * Lays out the loaded state as the header, with the super-like count and the purchase and
 * learn-more callbacks, followed by the paged user list.
 */
@Composable
fun StandoutsContent(
    state: SpotlightState.UsersLoaded,
    onUserClick: (User) -> Unit,
    onSuperLikeClicked: (User) -> Unit,
    onBuySuperLikeClicked: (isStandoutsTab: Boolean) -> Unit,
    onLearnMoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onCtaCardViewed: (isStandoutsTab: Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(0.dp)
    ) {
        StandoutsHeader(
            modifier = Modifier.fillMaxWidth(),
            superLikeCount = state.superLikeCount,
            onBuySuperLikeClicked = onBuySuperLikeClicked,
            onLearnMoreClicked = onLearnMoreClicked
        )

        Spacer(modifier = Modifier.height(16.dp))

        // weight(1f) makes the list take all the height left after the header and spacer. The
        // pages are converted to an immutable list before being passed to StandoutsList.
        StandoutsList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            pages = state.pages.toImmutableList(),
            onUserClick = onUserClick,
            onSuperLikeClicked = onSuperLikeClicked,
            onBuySuperLikeClicked = onBuySuperLikeClicked,
            onCtaCardViewed = onCtaCardViewed
        )
    }
}
