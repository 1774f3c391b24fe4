/*
 * Renders the photo review screen from a TelmeLixReviewState and turns the back press and banner
 * dismissals into TelmeLixReviewEvent actions sent to the ActionSink. A Box stacks three layers: a
 * Column holding the scrolling review content above a bottom bar, then a centered preprocessing
 * placeholder, then the filter and instruction banners drawn on top. The screen width decides a
 * wide or narrow layout, and that flag is passed to the content, the header and the bottom bar.
 * The Smart Sort disclaimer flag chooses the header's mode, the gap below the header and whether
 * disclaimer text closes the scroll column.
 */
package app.telmelix.review

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.design.AppTheme2
import app.design.toColorValue
import com.aa.swipe.R
import app.telmelix.banner.BannerViewState
import app.telmelix.banner.TelmeLixBanner
import app.telmelix.banner.TelmeLixFilterBanner
import app.telmelix.upload.minimumDimension
import app.telmelix.upload.minimumDimensionForRatio
import app.telmelix.navigation.ActionSink
import telmelix.preprocessing.TelmeLixPreprocessingPlaceholder
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewScreen.Background
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewScreen.HeaderContentGap
import com.e2p.feature.telmelix.presentation.onboarding.review.TelmeLixReviewScreen.HeaderContentGapWithDisclaimer
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.HorizontalMargin
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerBackground
import com.e2p.feature.telmelix.presentation.shared.component.TelmeLixBanner.InstructionBannerText

@Composable
fun TelmeLixReviewScreen(
	state: TelmeLixReviewState,
	dispatcher: ActionSink,
) {
	// Takes over the system back gesture, so leaving the screen depends on how the BackPressed
	// event is handled rather than on the default back behaviour.
	BackHandler { dispatcher.onAction(TelmeLixReviewEvent.BackPressed) }

	val screenWidth = LocalConfiguration.current.screenWidthDp.dp
	// The breakpoint is strict: a 411dp phone stays narrow, while a 600dp tablet gets the wide
	// layout with horizontally padded header; exactly 500dp is still narrow.
	val isWideLayout = screenWidth > 500.dp

	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(AppTheme2.colors.resolve(Background)),
	) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.statusBarsPadding(),
		) {
			// The weight gives the content all the height left over after the bottom bar, and
			// BoxWithConstraints exposes that height as maxHeight to the content below.
			BoxWithConstraints(modifier = Modifier.weight(1f)) {
				TelmeLixReviewContent(
					state = state,
					dispatcher = dispatcher,
					isWideLayout = isWideLayout,
				)
			}
			TelmeLixReviewBottomBar(
				dispatcher,
				Modifier.navigationBarsPadding(),
				isWideLayout,
				state.showSmartSortDisclaimer,
			)
		}

		// Drawn after the Column inside the Box, so when shown it sits above the content rather
		// than pushing it.
		TelmeLixPreprocessingPlaceholder(
			state.isPreprocessing,
			state.preprocessingProgress,
			Modifier.align(Alignment.Center),
		)

		// The minimum height shown in the undersized message is derived from the configured aspect
		// ratio, not taken directly from the dimensions.
		TelmeLixFilterBanner(
			hasDuplicate = state.showDuplicateBanner,
			duplicateCount = state.duplicatePhotoCount,
			undersizedCount = state.undersizedPhotoCount,
			minWidth = state.dimensions.minimumDimension,
			minHeight = state.dimensions.minimumDimensionForRatio(state.photoUploadConfiguration.aspectRatio),
			onDuplicateBannerDismissed = { dispatcher.onAction(TelmeLixReviewEvent.DuplicateBannerDismissed) },
			onUndersizedBannerDismissed = { dispatcher.onAction(TelmeLixReviewEvent.UndersizedBannerDismissed) },
			bannerKey = state.duplicateBannerKey,
		)

		// Slides in from above the top edge and fades; hides automatically after 3 seconds.
		TelmeLixBanner(
			visible = state.showInstructionBanner,
			bannerViewState = BannerViewState(
				AnnotatedString(
					pluralStringResource(
						R.plurals.photo_studio_review_instruction_banner,
						state.instructionBannerPhotoCount,
						state.instructionBannerPhotoCount,
					),
				),
			),
			backgroundColor = AppTheme2.colors.resolve(InstructionBannerBackground).toColorValue(),
			textColor = AppTheme2.colors.resolve(InstructionBannerText).toColorValue(),
			modifier = Modifier
				.align(Alignment.TopCenter)
				.statusBarsPadding()
				.padding(horizontal = AppTheme2.spacing.resolve(HorizontalMargin))
				.widthIn(max = screenWidth),
			autoHideDelayMillis = 3000L,
			onDismiss = { dispatcher.onAction(TelmeLixReviewEvent.InstructionBannerDismissed) },
			enter = slideInVertically(tween(300)) { -it } + fadeIn(tween(300)),
			exit = slideOutVertically(tween(300)) { -it } + fadeOut(tween(300)),
		)
	}
}

@Composable
private fun BoxWithConstraintsScope.TelmeLixReviewContent(
	state: TelmeLixReviewState,
	dispatcher: ActionSink,
	isWideLayout: Boolean,
) {
	// Captured here, before the scroll modifier, because inside verticalScroll the vertical
	// constraint becomes unbounded.
	val availableHeight = maxHeight
	// The header keeps the tighter gap while the Smart Sort disclaimer is shown.
	var headerContentGap = AppTheme2.spacing.resolve(HeaderContentGapWithDisclaimer)
	// A negative resolved spacing turns the disclaimer mode off for the header and gap, yet the
	// disclaimer text below still follows the state flag alone.
	val showDisclaimer = state.showSmartSortDisclaimer && headerContentGap >= 0.dp
	// The minimum height equal to the viewport, combined with SpaceBetween, keeps the disclaimer
	// at the bottom when content is short; taller content scrolls instead.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.verticalScroll(rememberScrollState())
			.heightIn(min = availableHeight),
		verticalArrangement = Arrangement.SpaceBetween,
	) {
		Column {
			TelmeLixReviewHeader(
				if (isWideLayout) {
					Modifier.padding(horizontal = AppTheme2.spacing.xl.dp)
				} else {
					Modifier
				},
				!showDisclaimer,
			)
			if (!showDisclaimer) {
				// Replaces the disclaimer spacing with the regular gap, so the Spacer below uses
				// HeaderContentGap whenever disclaimer mode is off.
				headerContentGap = AppTheme2.spacing.resolve(HeaderContentGap)
			}
			Spacer(Modifier.height(headerContentGap))
			// The max height bounds the inner content to the visible area, which would otherwise
			// have no limit inside the scrolling column.
			TelmeLixReviewContent(
				state,
				dispatcher,
				Modifier.heightIn(max = availableHeight),
				!isWideLayout,
			)
		}
		if (state.showSmartSortDisclaimer) {
			TelmeLixReviewDisclaimerText()
		}
	}
}
