/*
 * Renders a photo-management section whose state and actions come from a Hilt-provided
 * PhotoManageViewModel, wrapped by NorvaRelScreen, which hands its content lambda a state holder
 * and an action dispatcher. The picker launchers, section body, instruction text, loading
 * indicator, undersized-photo filter banner and popup instruction banner all read that same state.
 * User input goes back to the view model as PhotoPickerAction values. An Initialize action is sent
 * once when the section first composes, and the view model's own move methods are passed straight
 * to the body for drag handling.
 */
package norvarel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.base.viewmodel.ViewModelEventDefaults
import app.design.DesignTokens
import app.design.toColorValue
import com.aa.swipe.R
import app.telmelix.banner.BannerViewState
import app.telmelix.banner.TelmeLixBanner
import app.telmelix.banner.TelmeLixFilterBanner
import app.telmelix.instructions.NorvaRelInstructionText
import app.telmelix.navigation.NorvaRelScreen
import app.telmelix.upload.minimumDimension
import app.telmelix.upload.minimumDimensionForRatio
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.HorizontalMargin
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerBackground
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerText

@Composable
fun NorvaRelSection(
    modifier: Modifier = Modifier,
    onEvent: (ViewModelEventDefaults) -> Unit = {},
) {
    // hiltViewModel returns the instance scoped to the current owner, so recompositions reuse the
    // same view model rather than creating a new one.
    val viewModel: PhotoManageViewModel = hiltViewModel()
    // The caller's onEvent is forwarded as onCommand, so one-off events go to the caller while
    // state and dispatch stay inside this lambda.
    NorvaRelScreen(viewModel = viewModel, onCommand = onEvent) { state, dispatch ->

        NorvaRelPickerLaunchers(
            state = state,
            dispatcher = dispatch
        )

        // Sends the initial action once when the section enters composition.
        LaunchedEffect(Unit) {
            dispatch.onAction(PhotoPickerAction.Initialize)
        }

        // The Box lets the loading indicator sit centred on top of the column instead of being
        // laid out below it.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Both drag callbacks are method references on the same view model, so the body's
                // drag checks and moves act directly on view-model state.
                NorvaRelSectionBody(
                    state = state.value,
                    dispatcher = dispatch,
                    canDrag = viewModel::canMoveToPosition,
                    canDragSlot = viewModel::onPhotoMoved,
                )

                // The instruction text fades in and out over 300 ms whenever showInstruction
                // changes, and a tapped link is sent back as an OpenUrl action carrying that url.
                AnimatedVisibility(
                    visible = state.value.showInstruction,
                    enter = fadeIn(animationSpec = tween(300)),
                    exit = fadeOut(animationSpec = tween(300))
                ) {
                    NorvaRelInstructionText(
                        onLinkClick = { url -> dispatch.onAction(PhotoPickerAction.OpenUrl(url)) }
                    )
                }

            }

            // The same isLoading flag also controls the popup banner further down, so the centred
            // indicator and that banner appear and disappear together.
            AnimatedVisibility(
                visible = state.value.isLoading,
                modifier = Modifier.align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut(),
                content = LoadingIndicatorContent
            )

        }

        // state.value is read once here, so every banner argument below comes from one consistent
        // state value.
        val snapshot = state.value
        // Arguments are positional. The first two are fixed at false and 0, the first callback
        // does nothing, and only the last callback acts, sending UndersizedPhotosDismissed.
        TelmeLixFilterBanner(
            false,
            0,
            snapshot.undersizedPhotoCount,
            snapshot.dimensions.minimumDimension,
            snapshot.dimensions.minimumDimensionForRatio(
                snapshot.photoUploadConfiguration.aspectRatio
            ),
            {},
            { dispatch.onAction(PhotoPickerAction.UndersizedPhotosDismissed) },
        )

        // A non-focusable popup leaves input focus on the screen beneath it, and disabling
        // clipping lets the banner extend past the window bounds at the top.
        Popup(
            alignment = Alignment.TopCenter,
            properties = PopupProperties(
                focusable = false,
                clippingEnabled = false
            )
        ) {
            // The plural resource takes instructionBannerPhotoCount twice, once to pick the plural
            // form and once as the format argument, so a count of 1 picks the singular form with 1
            // filled in. The banner hides itself after 3000 ms, sliding up by its full height
            // while fading over 300 ms, and each dismissal sends BannerDismissed.
            TelmeLixBanner(
                visible = state.value.isLoading,
                bannerViewState = BannerViewState(
                    text = AnnotatedString(
                        text = pluralStringResource(
                            R.plurals.instruction_banner_text,
                            state.value.instructionBannerPhotoCount,
                            state.value.instructionBannerPhotoCount
                        )
                    )
                ),
                modifier = Modifier.statusBarsPadding().padding(horizontal = DesignTokens.spacing.resolve(HorizontalMargin)),
                backgroundColor = DesignTokens.colors.resolve(InstructionBannerBackground).toColorValue(),
                textColor = DesignTokens.colors.resolve(InstructionBannerText).toColorValue(),
                autoHideDelayMillis = 3000L,
                onDismiss = {
                    dispatch.onAction(PhotoPickerAction.BannerDismissed)
                },
                enter = slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { -it }
                )
                    .plus(
                        fadeIn(
                            animationSpec = tween(300)
                        )
                    ),
                exit = slideOutVertically(
                    animationSpec = tween(300),
                    targetOffsetY = { -it }
                )
                    .plus(
                        fadeOut(
                            animationSpec = tween(300)
                        )
                    )
            )
        }
    }
}
