package app.telmelix.review

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.e2p.feature.telmelix.domain.model.TelmeLixPhotoData
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewRoute
import telmelix.editor.navigateToTelmeLixEditor
import app.telmelix.navigation.NorvaRelScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.base.viewmodel.ViewModelEventDefaults

/**
 * Navigation integration for the Photo Studio Review onboarding screen.
 *
 * This file registers the Review route in the Navigation Compose NavGraph and wires
 * it to [NorvaRelScreen.Screen]. The host provides a command observer that sees
 * every navigation command first and may consume it.
 *
 * ### How to adopt
 *
 * In your [NavHost] builder:
 * ```kotlin
 * NavHost(navController = navController, startDestination = ...) {
 *     // ... other graphs ...
 *
 *     telmeLixReviewScreen(
 *         navController = navController,
 *         commandObserver = { command -> false },
 *     )
 * }
 * ```
 *
 * To navigate to the Review screen from code:
 * ```kotlin
 * fun onPhotosLoaded(photos: List<TelmeLixPhotoData>) {
 *     navController.navigateToReview(
 *         photos = photos,
 *     )
 * }
 * ```
 *
 * The ViewModel is scoped per back-stack entry.
 */
private const val SCREEN_TRANSITION_DURATION_MILLIS: Int = 300

/**
 * Extension function on [NavGraphBuilder] that registers the Photo Studio Review route.
 *
 * [TelmeLixReviewRoute] is the type-safe navigation destination carrying the photo URIs,
 * crop regions, tile image URIs and captions.
 *
 * Each route entry gets its own [OnboardingViewModel] instance scoped to the back stack.
 * The ViewModel is constructed with the photo list from the route.
 *
 * @param navController The host's [NavController] for navigation actions.
 * @param commandObserver Callback invoked first for every command the ViewModel emits.
 *   Returning `true` consumes the command; otherwise it is handled here
 *   (navigation to the editor or back).
 */
fun NavGraphBuilder.telmeLixReviewScreen(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Boolean,
) {
    composable<TelmeLixReviewRoute>(
        enterTransition = { buildEnterTransition() },
        exitTransition = { buildExitTransition() },
        popEnterTransition = { buildPopEnterTransition() },
        popExitTransition = { buildPopExitTransition() },
    ) { backStackEntry ->
        val route: TelmeLixReviewRoute = backStackEntry.toRoute()
        // The route carries four parallel lists, and photoUris alone sets the photo count. A
        // shorter crop, tile or caption list yields an empty string for the missing indices, and
        // extra entries are ignored. Example: 3 URIs and 2 captions give a third photo with an
        // empty caption.
        val photos =
            route.photoUris.mapIndexed { interactionIndex, uri ->
                TelmeLixPhotoData(
                    uri = uri,
                    cropRegion = route.cropRegions.getOrElse(interactionIndex) { "" },
                    tileImageUri = route.tileImageUris.getOrElse(interactionIndex) { "" },
                    caption = route.captions.getOrElse(interactionIndex) { "" },
                )
            }
        // remember is keyed on photos, so the callback is rebuilt only when the list changes. The
        // factory runs only when no ViewModel exists yet for this entry, so later recompositions
        // keep the first photo list.
        val viewModelFactory: (OnboardingViewModel.Factory) -> OnboardingViewModel =
            remember(photos) {
                { factory: OnboardingViewModel.Factory -> factory.create(photos) }
            }
        // hiltViewModel scopes the instance to the current ViewModelStoreOwner, which inside
        // composable is this back-stack entry.
        val viewModel: OnboardingViewModel =
            hiltViewModel<OnboardingViewModel, OnboardingViewModel.Factory>(
                creationCallback = viewModelFactory,
            )
        NorvaRelScreen.Screen(
            viewModel = viewModel,
            onNavEvent = createCommandHandler(navController, commandObserver),
            instructionContent = TelmeLixReviewComposables.reviewRouteLambda,
        )
    }
}

/**
 * The observer always sees the command first. Returning true skips the default handling below.
 */
fun createCommandHandler(
    navController: NavController,
    commandObserver: (ViewModelEventDefaults) -> Boolean
): (ViewModelEventDefaults) -> Unit =
    { command ->
        // Default handling runs only when the observer did not consume the command.
        if (!commandObserver(command)) {
            // Both editor events pop the Review route inclusively, so Back from the editor does
            // not return to Review. Commands of any other type do nothing once the observer
            // declines them.
            when (command) {
                is ReviewNavigationEvent.NavigateToEditor ->
                    navController.navigateToTelmeLixEditor(
                        photos = command.photos,
                        targetIndex = command.targetIndex,
                    ) { popUpTo<TelmeLixReviewRoute> { inclusive = true } }

                is ReviewNavigationEvent.NavigateToEditorWithPhotosAdded ->
                    navController.navigateToTelmeLixEditor(
                        photos = command.photos,
                        targetIndex = command.targetIndex,
                        undersizedPhotoCount = command.undersizedPhotoCount,
                        duplicatePhotoCount = command.duplicatePhotoCount,
                    ) { popUpTo<TelmeLixReviewRoute> { inclusive = true } }

                is ReviewNavigationEvent.NavigateBack -> navController.popBackStack()
            }
        }
    }

/**
 * The forward enter slides in from the right (offset +width) while fading in over 300 ms.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildEnterTransition(): EnterTransition =
    slideInHorizontally(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS)) { it } +
        fadeIn(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS))

/**
 * The forward exit slides out to the left (offset -width), matching the incoming screen's
 * direction.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildExitTransition(): ExitTransition =
    slideOutHorizontally(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS)) { -it } +
        fadeOut(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS))

/**
 * Pop transitions mirror the forward ones: enter from the left, exit to the right.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildPopEnterTransition(): EnterTransition =
    slideInHorizontally(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS)) { -it } +
        fadeIn(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS))

private fun AnimatedContentTransitionScope<NavBackStackEntry>.buildPopExitTransition(): ExitTransition =
    slideOutHorizontally(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS)) { it } +
        fadeOut(animationSpec = tween(SCREEN_TRANSITION_DURATION_MILLIS))

/**
 * Extension function on [NavController] that navigates to the Photo Studio Review route
 * with serializable photo data.
 *
 * Creates a type-safe [TelmeLixReviewRoute] instance carrying the complete photo metadata.
 *
 * @param photos The Photo Studio photos to process, containing URIs and metadata.
 * @param builder Navigation options applied to this navigation.
 */
fun NavController.navigateToReview(
    photos: List<TelmeLixPhotoData>,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // The photos are split into four lists of equal length. The receiving side rebuilds each photo
    // by index, so all four maps must keep the same order.
    navigate(
        TelmeLixReviewRoute(
            photoUris = photos.map { it.uri },
            cropRegions = photos.map { it.cropRegion },
            tileImageUris = photos.map { it.tileImageUri },
            captions = photos.map { it.caption },
        ),
        builder,
    )
}
