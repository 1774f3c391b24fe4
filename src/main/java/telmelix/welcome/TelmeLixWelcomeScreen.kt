/*
 * Builds the onboarding welcome screen from a TelmeLixWelcomeState and forwards user actions to
 * the ActionSink as WelcomeEvent values. A full-size Box stacks its layers in order, with later
 * children drawn above earlier ones: a header-and-carousel column, a bottom-anchored button group
 * with an optional disclaimer, a centred preprocessing placeholder, an undersized-photo banner
 * overlay, a top instruction banner and, only when flagged, an insufficient-photos dialog. The
 * button group's measured height is written into remembered state and read back as the content
 * column's bottom padding, so each change in that height recomposes the screen.
 */
package telmelix.welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeButtonGroup.EstimatedHeight
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen.BackgroundGradient
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen.HeaderBottomPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen.HeaderCarouselGap
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen.HeaderHorizontalPadding
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeScreen.HeaderTopPadding
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.HorizontalMargin
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerBackground
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerText
import app.design.AppTheme2
import app.design.toColorValue
import disclaimer.DisclaimerText
import app.telmelix.navigation.ActionSink
import telmelix.preprocessing.TelmeLixPreprocessingPlaceholder
import com.aa.swipe.R
import app.telmelix.banner.BannerViewState
import app.telmelix.banner.TelmeLixBanner
import app.telmelix.banner.TelmeLixFilterBannerOverlay
import app.telmelix.upload.minimumDimension
import app.telmelix.upload.minimumDimensionForRatio

@Composable
fun TelmeLixWelcomeScreen(state: TelmeLixWelcomeState, dispatcher: ActionSink) {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Wide screens use the theme's generic spacing instead of the screen-specific tokens.
    val isWideScreen = configuration.screenWidthDp.dp > 500.dp
    val horizontalPadding = if (isWideScreen) {
        AppTheme2.spacing._2xl.dp
    } else {
        AppTheme2.spacing.resolve(HeaderHorizontalPadding)
    }
    val gap = if (isWideScreen) {
        AppTheme2.spacing.lg.dp
    } else {
        AppTheme2.spacing.resolve(HeaderCarouselGap)
    }
    // Measured height of the button group; the estimate is used until the first measurement.
    var buttonGroupHeight by remember { mutableStateOf<Dp?>(null) }
    // The gap is added on top of the button height, so the carousel keeps the same spacing above
    // the buttons as the header keeps above it. For example, a measured 120dp with a 16dp gap
    // gives 136dp of bottom padding.
    val contentBottomPadding = (buttonGroupHeight ?: AppTheme2.spacing.resolve(EstimatedHeight)) + gap

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme2.colors.resolve(BackgroundGradient))
    ) {
        // Both columns apply navigationBarsPadding, and the button height is measured inside that
        // inset, so the content column adds the inset once plus the buttons' own height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(bottom = contentBottomPadding)
        ) {
            val topPadding = if (isWideScreen) {
                AppTheme2.spacing.md.dp
            } else {
                AppTheme2.spacing.resolve(HeaderTopPadding)
            }
            val bottomPadding = if (isWideScreen) {
                AppTheme2.spacing.md.dp
            } else {
                AppTheme2.spacing.resolve(HeaderBottomPadding)
            }
            // The header receives the column count and item limit from the upload configuration.
            // Its padding uses the same wide-screen switch as the rest of the layout.
            telmeLixWelcomeHeader(
                state.photoUploadConfiguration.columnCount,
                state.photoUploadConfiguration.maxItems,
                Modifier.padding(PaddingValues(horizontalPadding, topPadding, horizontalPadding, bottomPadding)),
            )
            Spacer(Modifier.height(gap))
            // fill = false lets the carousel shrink to its content but never grow past the space
            // left after the header and spacer.
            TelmeLixWelcomeCarousel(state, dispatcher, Modifier.weight(1f, fill = false))
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .onSizeChanged { size ->
                    buttonGroupHeight = with(density) { size.height.toDp() }
                }
        ) {
            WelcomeBottomButtonGroup(
                onAddPhotosClick = { dispatcher.onAction(WelcomeEvent.AddPhotosClicked) },
                horizontalPadding = horizontalPadding,
            )
            // The disclaimer fades over 300 ms; because it only fades, its full height is counted
            // as soon as it enters and until its exit finishes.
            AnimatedVisibility(
                visible = state.showDisclaimer,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300)),
            ) {
                DisclaimerText({ url -> dispatcher.onAction(WelcomeEvent.PrivacyNoticeLearnMoreTapped(url)) })
            }
        }

        // Composed after both columns, so it is drawn centred over the carousel and buttons.
        TelmeLixPreprocessingPlaceholder(state.isPreprocessing, state.preprocessingProgress, Modifier.align(Alignment.Center))

        // Receives the undersized photo count and two minimum dimensions; the second depends on
        // the configured aspect ratio. Dismissing it dispatches UndersizedBannerDismissed.
        TelmeLixFilterBannerOverlay(
            false,
            0,
            state.undersizedPhotoCount,
            state.dimensions.minimumDimension,
            state.dimensions.minimumDimensionForRatio(state.photoUploadConfiguration.aspectRatio),
            {},
            { dispatcher.onAction(WelcomeEvent.UndersizedBannerDismissed) },
        )

        // The column count picks the plural form and is also the first format argument, with
        // maxItems as the second. The banner slides down from above its own height while fading
        // in, and leaves the same way. It sits below the status bar and above every earlier layer.
        TelmeLixBanner(
            state.showInstructionBanner,
            BannerViewState(
                AnnotatedString(
                    pluralStringResource(
                        R.plurals.photo_studio_instruction,
                        state.photoUploadConfiguration.columnCount,
                        state.photoUploadConfiguration.columnCount,
                        state.photoUploadConfiguration.maxItems,
                    )
                )
            ),
            Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(horizontal = AppTheme2.spacing.resolve(HorizontalMargin)),
            AppTheme2.colors.resolve(InstructionBannerBackground).toColorValue(),
            AppTheme2.colors.resolve(InstructionBannerText).toColorValue(),
            3000L,
            onDismiss = { dispatcher.onAction(WelcomeEvent.InstructionBannerDismissed) },
            enter = slideInVertically(tween(300)) { -it } + fadeIn(tween(300)),
            exit = slideOutVertically(tween(300)) { -it } + fadeOut(tween(300)),
        )

        // The dialog exists only while the state flag is set. Choosing and dismissing are sent as
        // separate events, so the state holder decides when the flag clears.
        if (state.showInsufficientPhotosDialog) {
            telmeLixWelcomeInsufficientPhotosDialog(
                state.photoUploadConfiguration.columnCount,
                { dispatcher.onAction(WelcomeEvent.InsufficientPhotosDialogChooseTapped) },
                { dispatcher.onAction(WelcomeEvent.InsufficientPhotosDialogDismissed) },
            )
        }
    }
}
