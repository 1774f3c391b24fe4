package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.aa.swipe.v3.ext.consumePointerInput
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import kotlinx.collections.immutable.ImmutableList

/**
 * Static local: without a provider, readers get alpha 1f and None, so content stays opaque and
 * touches are not consumed. A new provided value recomposes the whole provided subtree.
 */
private val LocalProfileControlsAlpha = staticCompositionLocalOf { ProfileControlsAlphaState() }

private val AllDecisionAnimationSelections = kotlinx.collections.immutable.persistentListOf(
	ProfileAnimation.None,
	ProfileAnimation.SwipeLike,
	ProfileAnimation.SwipePass,
)

/**
 * A light-weight wrapper that controls the alpha of its content.
 *
 * The given [alpha] is only applied when [decisionAnimationSelection] is one of
 * [allDecisionAnimationSelections]; otherwise the content is fully opaque.
 *
 * @param enabled if true, touch events are consumed while alpha is less than 1f.
 * Else, touch events pass through to the level below.
 */
@Composable
fun ProfileControlsAlpha(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	alpha: Float,
	decisionAnimationSelection: ProfileAnimation = ProfileAnimation.None,
	allDecisionAnimationSelections: ImmutableList<ProfileAnimation> = AllDecisionAnimationSelections,
	content: @Composable () -> Unit,
) {
	// Alpha applies only for listed selections. For example, alpha 0.3 with an unlisted selection
	// renders at 1f and consumes no touches.
	val adjustedAlpha = if (allDecisionAnimationSelections.contains(decisionAnimationSelection)) {
		alpha
	} else {
		1f
	}
	Box(
		modifier = modifier
			.alpha(adjustedAlpha)
			.then(
				if (enabled && adjustedAlpha < 1f) {
					// Input is consumed only while the content is partly transparent and enabled
					// is true.
					Modifier.consumePointerInput()
				} else {
					Modifier
				},
			),
	) {
		content()
	}
}

/**
 * For convenience in some places. Reads alpha and selection from the nearest provider.
 */
@Composable
fun ProfileControlsAlphaFromLocal(
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	allDecisionAnimationSelections: ImmutableList<ProfileAnimation> = AllDecisionAnimationSelections,
	content: @Composable () -> Unit,
) {
	val state = LocalProfileControlsAlpha.current
	ProfileControlsAlpha(
		modifier = modifier,
		enabled = enabled,
		alpha = state.alpha,
		decisionAnimationSelection = state.decisionAnimationSelection,
		allDecisionAnimationSelections = allDecisionAnimationSelections,
		content = content,
	)
}

/**
 * Provider in a sub branch.
 */
@Composable
fun ProfileControlsAlphaProvider(
	alpha: Float,
	decisionAnimationSelection: ProfileAnimation = ProfileAnimation.None,
	content: @Composable () -> Unit,
) {
	// Clamped so that, for example, 1.4 is provided as 1f and -0.2 as 0f.
	CompositionLocalProvider(
		LocalProfileControlsAlpha provides ProfileControlsAlphaState(
			alpha = alpha.coerceIn(0f, 1f), // Safe Alpha range
			decisionAnimationSelection = decisionAnimationSelection,
		),
		content = content,
	)
}

/**
 * Consumes touch events while the provided alpha is less than 1f.
 */
@Composable
fun ProfileControlsTouchEvent(
	modifier: Modifier = Modifier,
	content: @Composable () -> Unit,
) {
	// Checks the provided alpha alone, ignoring the selection, so touches can be consumed even
	// where the content renders opaque.
	Box(
		modifier = modifier
			.then(
				if (LocalProfileControlsAlpha.current.alpha < 1f) {
					Modifier.consumePointerInput()
				} else {
					Modifier
				},
			),
	) {
		content()
	}
}
