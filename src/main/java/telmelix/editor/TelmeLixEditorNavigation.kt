/*
 * Wires the editor screen into Compose navigation. navigateToTelmeLixEditor flattens the photos
 * into parallel lists on TelmeLixEditorRoute, and the registered destination rebuilds
 * TelmeLixPhotoData by index, parses the launch context and creates the view model through its
 * assisted factory. Screen commands pass through editorCommandHandler, which forwards them to the
 * observer, moves on to review or pops the back stack. All four transitions slide horizontally
 * while fading over 300 ms.
 */
package telmelix.editor

import app.base.viewmodel.ViewModelEventDefaults
import app.telmelix.navigation.NorvaRelScreen
import app.telmelix.review.navigateToReview
import app.zenlarex.LaunchContext
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorRoute

fun NavGraphBuilder.registerTelmeLixEditorRoute(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Unit = {},
    onExit: () -> Unit = {},
) {
    composable<TelmeLixEditorRoute>(
        enterTransition = { buildForwardEnterTransition() },
        exitTransition = { buildForwardExitTransition() },
        popEnterTransition = { buildBackEnterTransition() },
        popExitTransition = { buildBackExitTransition() },
    ) { backStackEntry ->
        val screen = backStackEntry.toRoute<TelmeLixEditorRoute>()
        // valueOf throws on a name that matches no LaunchContext constant, so any such string
        // falls back to ONBOARDING.
        val launchContext = try {
            LaunchContext.valueOf(screen.launchContext)
        } catch (_: IllegalArgumentException) {
            LaunchContext.ONBOARDING
        }
        // photoUris alone sets the photo count; shorter side lists give empty strings. For
        // example, three URIs with one caption produce captions of that caption, "", "". Extra
        // entries in a longer side list are dropped.
        val photos = screen.photoUris.mapIndexed { index, uri ->
            TelmeLixPhotoData(
                uri = uri,
                cropRegion = screen.cropRegions.getOrElse(index) { "" },
                tileImageUri = screen.tileImageUris.getOrElse(index) { "" },
                caption = screen.captions.getOrElse(index) { "" },
            )
        }

        // The factory callback hands the decoded photos, the route counts and the parsed launch
        // context to assisted creation.
        NorvaRelScreen(
            viewModel = hiltViewModel<TelmeLixEditorViewModel, TelmeLixEditorViewModel.Factory> { factory ->
                createEditorViewModel(
                    photos = photos,
                    route = screen,
                    launchContext = launchContext,
                    factory = factory,
                )
            },
            onCommand = editorCommandHandler(
                navController = navController,
                commandObserver = commandObserver,
                onExit = onExit,
            ),
            content = EditorRouteLambdas.routeContent,
        )
    }
}

/**
 * The four lists are mapped from the same photos in the same order, so index i in each belongs to
 * photo i, which the destination relies on when rebuilding them.
 */
fun NavController.navigateToTelmeLixEditor(
    photos: List<TelmeLixPhotoData>,
    targetIndex: Int = 0,
    undersizedPhotoCount: Int = 0,
    duplicatePhotoCount: Int = 0,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    navigate(
        TelmeLixEditorRoute(
            photoUris = photos.map { it.uri },
            cropRegions = photos.map { it.cropRegion },
            tileImageUris = photos.map { it.tileImageUri },
            captions = photos.map { it.caption },
            targetIndex = targetIndex,
            undersizedPhotoCount = undersizedPhotoCount,
            duplicatePhotoCount = duplicatePhotoCount,
        ),
        builder,
    )
}

/**
 * Returns a lambda that captures the controller and callbacks; each call builds a new instance.
 */
fun editorCommandHandler(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Unit,
    onExit: () -> Unit,
): (ViewModelEventDefaults) -> Unit = { command ->
    handleEditorCommand(
        commandObserver = commandObserver,
        navController = navController,
        onExit = onExit,
        command = command,
    )
}

private fun createEditorViewModel(
    photos: List<TelmeLixPhotoData>,
    route: TelmeLixEditorRoute,
    launchContext: LaunchContext,
    factory: TelmeLixEditorViewModel.Factory,
): TelmeLixEditorViewModel = factory.create(
    photos,
    route.targetIndex,
    route.undersizedPhotoCount,
    route.duplicatePhotoCount,
    launchContext,
)

// Close and back pop the editor; when nothing can be popped the whole flow is exited.
private fun handleEditorCommand(
    commandObserver: (ViewModelEventDefaults) -> Unit,
    navController: NavController,
    onExit: () -> Unit,
    command: ViewModelEventDefaults,
) {
    when (command) {
        is CropSessionState.Ready -> {
            // The observer is notified before navigation, while the editor entry is still on the
            // back stack.
            commandObserver(command)
            navController.navigateToReview(command.photos) {
                // Inclusive popUpTo removes the editor entry too, so going back from review skips
                // the editor.
                popUpTo(TelmeLixEditorRoute::class) {
                    inclusive = true
                }
            }
        }
        is CropSessionState.Close, is CropSessionState.Back -> {
            // popBackStack returns false when there was nothing to pop. Close and Back never reach
            // commandObserver directly here.
            if (!navController.popBackStack()) {
                onExit()
            }
        }
        else -> commandObserver(command)
    }
}

/**
 * Forward navigation brings the new screen in from the right (offset equals its full width) and
 * pushes the old one out to the left; the back transitions mirror this.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildForwardEnterTransition():
    EnterTransition = slideInHorizontally(
    animationSpec = tween(durationMillis = 300),
    initialOffsetX = { it },
) + fadeIn(tween(300))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildForwardExitTransition():
    ExitTransition = slideOutHorizontally(
    animationSpec = tween(durationMillis = 300),
    targetOffsetX = { -it },
) + fadeOut(tween(300))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildBackEnterTransition():
    EnterTransition = slideInHorizontally(
    animationSpec = tween(durationMillis = 300),
    initialOffsetX = { -it },
) + fadeIn(tween(300))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildBackExitTransition():
    ExitTransition = slideOutHorizontally(
    animationSpec = tween(durationMillis = 300),
    targetOffsetX = { it },
) + fadeOut(tween(300))

/**
 * Registers the editor for a host flow: every command reaches commandObserver, and when the editor
 * closes with nothing left to pop, the observer receives [CropSessionState.Close].
 */
fun NavGraphBuilder.telmeLixEditorScreen(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Unit,
) {
    // Close reaches the observer only through onExit, that is, only when popBackStack had nothing
    // to pop.
    registerTelmeLixEditorRoute(
        navController = navController,
        commandObserver = commandObserver,
        onExit = { commandObserver(CropSessionState.Close) },
    )
}
