/*
 * Runs the onboarding screens for the photo flow inside a navigation host. It starts on the editor
 * when photos are passed in and on the welcome screen otherwise. Events from each screen become
 * activity launches, flow-completion callbacks or actions sent to the view model. A view model
 * command reports a finished upload, and a progress overlay covers the screens while the state
 * asks for it.
 */
package com.app.swipe.bode.telmelix.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.design.tokens.DesignTokens
import app.designtokens2.tokenBackground
import app.telmelix.review.ReviewNavigationEvent
import app.telmelix.review.telmeLixReviewScreen
import com.aa.swipe.webview.WebViewActivity
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import telmelix.welcome.TelmeLixWelcomeRoute
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorRoute
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import telmelix.editor.CropSessionState
import telmelix.editor.telmeLixEditorScreen
import telmelix.welcome.WelcomeNavigationEvent
import telmelix.welcome.telmeLixWelcomeScreen

/**
 * Blocking progress overlay shown during photo upload.
 */
@Composable
internal fun TelmeLixBlockingProgressOverlay(modifier: Modifier = Modifier) {
    // Full-screen box with a no-op click handler and no ripple, so it catches taps and the screens
    // beneath cannot be touched while it is shown.
    Box(
        modifier = modifier
            .fillMaxSize()
            .tokenBackground(
                color = DesignTokens.Color.primaryOverlay,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(36.dp),
            color = DesignTokens.Color.OnDarkBackground.primary.color,
        )
    }
}

/**
 * Photo Studio onboarding flow orchestrator.
 *
 * @param onPhotoUploadComplete Callback when photos are uploaded.
 * @param photos Photos to reflect in the editor.
 * @param undersizedPhotoCount Number of undersized photos passed to the editor.
 * @param onFlowComplete Callback when the flow is complete.
 */
@Composable
fun TelmeLixOnboardingFlow(
    onPhotoUploadComplete: () -> Unit,
    photos: ImmutableList<TelmeLixPhotoData> = persistentListOf(),
    undersizedPhotoCount: Int = 0,
    onFlowComplete: (() -> Unit)? = null,
    viewModel: BodeTelmeLixOnboardingViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Remembered without keys, so the start destination is fixed from the first photos and count;
    // later changes to either do not re-route the host.
    val startDestination = remember {
        buildEditorRoute(photos, undersizedPhotoCount)
    }

    // Keyed on Unit, so this runs once while the flow stays composed. FlowStarted is sent before
    // collection begins, and collect then suspends for as long as the effect lives.
    LaunchedEffect(Unit) {
        viewModel.dispatchAction(BodeTelmeLixOnboardingAction.FlowStarted)
        viewModel.command.collect { command ->
            if (command is BodeTelmeLixOnboardingCommand.PhotoUploadComplete) {
                // Only PhotoUploadComplete is acted on; any other command is ignored here.
                onPhotoUploadComplete()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
        ) {
            telmeLixWelcomeScreen(
                navController = navController,
            ) { command ->
                if (command is WelcomeNavigationEvent.OpenPhotoPrivacyNotice) {
                    // Opens the privacy notice URL from the event in the web view activity with
                    // JavaScript on and no label.
                    val intent = WebViewActivity.newIntentWithLabel(
                        context = context,
                        label = null,
                        url = command.url,
                        enableJavascript = true,
                        ignoreOneTrust = true,
                        alwaysHandleRedirect = true,
                    )
                    context.startActivity(intent)
                }
            }
            telmeLixEditorScreen(
                navController = navController,
            ) { command ->
                if (command is CropSessionState.Close) {
                    // Closing the editor ends the flow; if no completion callback was given,
                    // nothing happens.
                    onFlowComplete?.invoke()
                }
            }
            telmeLixReviewScreen(
                navController = navController,
            ) { command ->
                when (command) {
                    is ReviewNavigationEvent.NavigateNext -> {
                        // In the view model this uploads only from the Editing state: it moves to
                        // Uploading, syncs, moves to Completed and then emits PhotoUploadComplete.
                        // A repeat while uploading or after completion is dropped.
                        viewModel.dispatchAction(
                            BodeTelmeLixOnboardingAction.ReviewCompleted,
                        )
                    }

                    is ReviewNavigationEvent.NavigateBack -> {
                        // Back from review is ignored while the upload overlay is up, so the flow
                        // cannot be left mid-upload.
                        if (!state.showsUploadOverlay) {
                            onFlowComplete?.invoke()
                        }
                        // Back always yields true, even when the flow is not completed; every
                        // other event falls through to false.
                        return@telmeLixReviewScreen true
                    }

                    else -> Unit
                }
                false
            }
        }

        if (state.showsUploadOverlay) {
            TelmeLixBlockingProgressOverlay()
        }
    }
}

/**
 * With no photos the welcome route is returned. Otherwise the editor route gets four lists built
 * in photo order, so index i in each describes photo i. For example, three photos give four lists
 * of three plus the unchanged undersized count.
 */
fun buildEditorRoute(
    photos: List<TelmeLixPhotoData>,
    undersizedPhotoCount: Int,
): Any = if (photos.isEmpty()) {
    TelmeLixWelcomeRoute
} else {
    TelmeLixEditorRoute(
        photoUris = photos.map { it.uri },
        cropRegions = photos.map { it.cropRegion },
        tileImageUris = photos.map { it.tileImageUri },
        captions = photos.map { it.caption },
        undersizedPhotoCount = undersizedPhotoCount,
    )
}
