package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.app.swipe.ui.compose.toPx
import com.app.swipe.v3.design.components.profile.animations.ProfileAnimation
import com.app.swipe.v3.design.components.profile.animations.SwipeDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Renders a swipeable profile card and coordinates programmatic decision animations.
 *
 * The composable owns the animatable swipe offset, rotation and stacked-card motion, then forwards
 * structural wrapper modifiers to content swipe controls and visual
 * modifiers to profile card visuals.
 *
 * @param swipeEnabled Whether user gestures can drag the profile card.
 * @param decisionAnimationSelection Current decision-driven programmatic swipe animation.
 * @param modifier Structural modifier for the swipe host.
 * @param exitDirection Horizontal edge used when an animation pushes the card offscreen.
 * @param blockRightSwipe Whether right swipes should not be eligible for the right threshold.
 * @param flingSwipeEnabled Whether fast user flings should skip the normal drag threshold.
 * @param leftSwipeThreshold Positive horizontal distance required for a left swipe.
 * @param rightSwipeThreshold Positive horizontal distance required for a right swipe.
 * @param onSwiping Callback reporting updated drag position.
 * @param onLeftSwiped Callback fired after a valid left swipe.
 * @param onRightSwiped Callback fired after a valid right swipe.
 * @param onRightSwipeBlocked Callback fired when a right swipe reaches a blocked threshold.
 * @param onAutoSwipeStart Callback fired before an automatic exit animation starts.
 * @param onAutoSwipeEnd Callback fired after an automatic exit animation completes.
 * @param onAnimationFinished Callback fired after all rewind or exit work completes.
 * @param onCompleteAnimationSequence Callback fired when an animation sequence finished.
 * @param content Content slot that receives structural, general visual, and swipe-control modifiers.
 */
@Composable
fun AnimatedSwipeableProfileContent(
	swipeEnabled: Boolean,
	decisionAnimationSelection: ProfileAnimation,
	modifier: Modifier = Modifier,
	exitDirection: SwipeDirection = decisionAnimationSelection.exitDirection(),
	blockRightSwipe: Boolean = false,
	flingSwipeEnabled: Boolean = false,
	leftSwipeThreshold: Dp = SwipeDefaults.LEFT_SWIPE_THRESHOLD,
	rightSwipeThreshold: Dp = SwipeDefaults.RIGHT_SWIPE_THRESHOLD,
	onSwiping: (Offset, Offset) -> Unit,
	onLeftSwiped: () -> Unit,
	onRightSwiped: () -> Unit,
	onRightSwipeBlocked: () -> Unit = {},
	onAutoSwipeStart: () -> Unit,
	onAutoSwipeEnd: () -> Unit,
	onAnimationFinished: () -> Unit,
	onCompleteAnimationSequence: () -> Unit,
	content: @Composable (
		swipeModifier: Modifier,
		stackedTransformModifier: Modifier,
		translateYModifier: Modifier,
		rotation: () -> Float,
	) -> Unit,
) {
	// Long-running effects and drag handling call the latest onSwiping without being restarted
	// when the lambda changes.
	val onSwipeUpdatedState = rememberUpdatedState(onSwiping)
	val scope = rememberCoroutineScope()

	BoxWithConstraints(
		modifier = modifier.fillMaxSize(),
	) {
		// Chapter A: Sizing And Animation Inputs
		val leftSwipeThresholdPx = leftSwipeThreshold.toPx()
		val rightSwipeThresholdPx = rightSwipeThreshold.toPx()
		val swipeRotationDistancePx = SwipeDefaults.SWIPE_ROTATION_DISTANCE.toPx()
		// The card's full width plus padding, so an exit target leaves it fully offscreen. The
		// same value also serves as the fling velocity threshold.
		val screenExitDistancePx = maxWidth.toPx() + SwipeDefaults.SCREEN_EXIT_PADDING.toPx()
		val cardBehindDragDistancePx = SwipeDefaults.CARD_BEHIND_DRAG_DISTANCE_TO_RESET_TRANSFORM.toPx()
		val stackedProfileTranslateYPx = SwipeDefaults.CARD_BEHIND_INITIAL_TRANSLATE_Y.toPx()
		val isRewindAnimation = decisionAnimationSelection == ProfileAnimation.Rewind
		val swipeState = rememberSwipeableProfileState(
			initialOffsetX = if (isRewindAnimation) -screenExitDistancePx else 0f,
		)
		// Keyed on the rewind flag, so switching into or out of Rewind creates a fresh progress
		// holder starting at 0.
		val autoSwipeStackProgress = remember(isRewindAnimation) {
			Animatable(0f)
		}
		// Rewind inverts the progress. As the holder animates toward 1, the card behind returns
		// from its full-size position to its stacked resting look.
		val cardBehindAutoAnimationFraction =
			if (isRewindAnimation) 1f - autoSwipeStackProgress.value else autoSwipeStackProgress.value
		val stackedProfileTransform = remember(
			swipeState.totalSwipeAmount,
			cardBehindAutoAnimationFraction,
			cardBehindDragDistancePx,
			stackedProfileTranslateYPx,
		) {
			swipeState.totalSwipeAmount.createStackedTransform(
				stackedProfileSwipeDistancePx = cardBehindDragDistancePx,
				stackedProfileTranslateYPx = stackedProfileTranslateYPx,
				minimumSwipeProgress = cardBehindAutoAnimationFraction,
			)
		}
		// None and Rewind never get an offscreen exit target.
		val autoExitEligibleAnimations = listOf(ProfileAnimation.None, ProfileAnimation.Rewind)
		// Chapter B: Run Decision-Driven Motion
		val offscreenAutoExitTargetX = if (decisionAnimationSelection !in autoExitEligibleAnimations) {
			when (exitDirection) {
				SwipeDirection.Left -> -screenExitDistancePx
				SwipeDirection.Right -> screenExitDistancePx
			}
		} else {
			null
		}

		// Chapter B1: Align State With The Current Animation Phase
		LaunchedEffect(decisionAnimationSelection) {
			when (decisionAnimationSelection) {
				ProfileAnimation.None -> {
					// None puts the card back at the centre and reports the jump from the old
					// offset to the new one.
					val previousTotalSwipeAmount = swipeState.totalSwipeAmount
					swipeState.resetTo(0f)
					onSwipeUpdatedState.value(previousTotalSwipeAmount, swipeState.totalSwipeAmount)
				}
				else -> Unit
			}
			// Each selection change resets the card-behind progress before any new motion starts.
			autoSwipeStackProgress.snapTo(0f)
			// Only None completes the sequence here, after the reset above.
			if(decisionAnimationSelection == ProfileAnimation.None) {
				onCompleteAnimationSequence()
			}
		}

		// Chapter B2: Play Programmatic Swipe Motion
		LaunchedEffect(
			decisionAnimationSelection,
			offscreenAutoExitTargetX,
			screenExitDistancePx,
		) {
			// Rewind always animates back to 0 from the offscreen-left start offset. A null target
			// means None, so nothing plays.
			val targetOffsetX =
				(if (isRewindAnimation) 0f else offscreenAutoExitTargetX) ?: return@LaunchedEffect
			onAutoSwipeStart()
			// The card-behind animation runs in the composition scope, not this effect's scope. It
			// runs alongside the offset animation below and is not cancelled when this effect
			// restarts.
			startAutoSwipe(
				autoSwipeStackProgress = autoSwipeStackProgress,
				swipeState = swipeState,
				stackedProfileSwipeDistancePx = cardBehindDragDistancePx,
				scope = scope,
				isRewinding = isRewindAnimation,
				decisionAnimationSelection = decisionAnimationSelection,
			)
			// If the effect is cancelled while animateTo is running, the lines after it are
			// skipped. In that case neither the final offset report nor the end callbacks happen.
			val previousTotalSwipeAmount = swipeState.totalSwipeAmount
			swipeState.offsetX.animateTo(targetOffsetX)
			val totalSwipeAmount = Offset(swipeState.offsetX.value, swipeState.offsetY.value)
			swipeState.totalSwipeAmount = totalSwipeAmount
			onSwipeUpdatedState.value(previousTotalSwipeAmount, totalSwipeAmount)
			onAutoSwipeEnd()
			onAnimationFinished()
		}

		// Chapter C: Compose The Visual Transform
		val swipeRotationProgress =
			(abs(swipeState.offsetX.value) / swipeRotationDistancePx).coerceIn(0f, 1f)
		// Programmatic animations and drags started in the bottom half rotate the other way.
		val rotationDirection =
			if (decisionAnimationSelection != ProfileAnimation.None || swipeState.swipeStartedInBottomHalf) -1f else 1f
		// Rotation reaches 12 degrees at swipeRotationDistance. Half that distance to the left
		// gives -6 degrees, before the direction flip is applied.
		val rotationDegrees = swipeRotationProgress * 12f * swipeState.offsetX.value.sign * rotationDirection
		val animatedForegroundModifier = Modifier
			.offset {
				IntOffset(
					swipeState.offsetX.value.roundToInt(),
					swipeState.offsetY.value.roundToInt(),
				)
			}
			.graphicsLayer {
				rotationZ = rotationDegrees
			}

		suspend fun handleSwiping(previousTotalSwipeAmount: Offset, totalSwipeAmount: Offset) {
			swipeState.totalSwipeAmount = totalSwipeAmount
			onSwipeUpdatedState.value(previousTotalSwipeAmount, totalSwipeAmount)
			// A user drag takes over from any leftover auto progress. snapTo also stops a
			// card-behind animation that is still running.
			if (autoSwipeStackProgress.value != 0f) {
				autoSwipeStackProgress.snapTo(0f)
			}
		}

		// Chapter D: Forward The Modifier To SwipeableProfile
		swipeableProfileContent(
			state = swipeState,
			enabled = swipeEnabled,
			leftSwipeThresholdPx = leftSwipeThresholdPx,
			rightSwipeThresholdPx = rightSwipeThresholdPx,
			velocityThresholdPx = screenExitDistancePx,
			blockRightSwipe = blockRightSwipe,
			horizontalPanEnabled = false,
			onSwiping = ::handleSwiping,
			onSwipedLeft = onLeftSwiped,
			onSwipedRight = onRightSwiped,
			onRightSwipeBlocked = onRightSwipeBlocked,
			swipeFlingGesturesFromTopEnabled = flingSwipeEnabled,
			swipeFlingGesturesFromBottomEnabled = flingSwipeEnabled,
			content = { swipeModifier ->
				content(
					animatedForegroundModifier.then(swipeModifier),
					Modifier.withStackedTransform(stackedProfileTransform),
					Modifier.withTranslateY(stackedProfileTranslateYPx),
					{ rotationDegrees },
				)
			}
		)
	}
}

private data class StackedProfileTransform(
	val scale: Float,
	val translationYPx: Float,
)

/**
 * The fixed 0.98 scale matches the stacked transform at progress 0, which is the resting look of
 * the card behind.
 */
private fun Modifier.withTranslateY(translationYPx: Float) = graphicsLayer {
	scaleX = 0.98f
	scaleY = 0.98f
	this.translationY = translationYPx
	transformOrigin = TransformOrigin.Center
}

private fun Modifier.withStackedTransform(transform: StackedProfileTransform) = graphicsLayer {
	scaleX = transform.scale
	scaleY = transform.scale
	translationY = transform.translationYPx
	transformOrigin = TransformOrigin.Center
}

private fun Offset.createStackedTransform(
	stackedProfileSwipeDistancePx: Float,
	stackedProfileTranslateYPx: Float,
	minimumSwipeProgress: Float,
): StackedProfileTransform {
	val swipeProgress = swipeProgress(
		stackedProfileSwipeDistancePx = stackedProfileSwipeDistancePx,
	)
	// Drag progress and auto-animation progress never undo each other; the larger one wins. At
	// progress 0.5 with the 0.98 base, scale is 0.99 and the Y translation is half of
	// stackedProfileTranslateYPx.
	val transformProgress = maxOf(swipeProgress, minimumSwipeProgress.coerceIn(0f, 1f))
	return StackedProfileTransform(
		scale = 0.98f + (transformProgress * (1f - 0.98f)),
		translationYPx = stackedProfileTranslateYPx * (1f - transformProgress),
	)
}

private fun Offset.swipeProgress(
	stackedProfileSwipeDistancePx: Float,
): Float {
	val horizontalDrag = abs(x)
	// Only horizontal drag counts. For example, x = -150 with a distance of 300 gives 0.5, and any
	// drag past the distance clamps to 1.
	return (horizontalDrag / stackedProfileSwipeDistancePx).coerceIn(0f, 1f)
}

/**
 * Snaps the card behind the profile to the current swipe progress, then animates it to its final
 * state in [scope].
 *
 * Exit animations wait briefly before animating the card behind so the action visuals can
 * start first.
 */
private suspend fun startAutoSwipe(
	autoSwipeStackProgress: Animatable<Float, AnimationVector1D>,
	swipeState: SwipeDragState,
	stackedProfileSwipeDistancePx: Float,
	scope: CoroutineScope,
	isRewinding: Boolean,
	decisionAnimationSelection: ProfileAnimation,
) {
	autoSwipeStackProgress.snapTo(
		swipeState.totalSwipeAmount.swipeProgress(
			stackedProfileSwipeDistancePx = stackedProfileSwipeDistancePx,
		)
	)

	scope.launch {
		if (!isRewinding) {
			// keeping the delay here, so the animation does not happen instantly, but so the action starts first
			val waitBeforeCardBehindAnimation =
				if (decisionAnimationSelection == ProfileAnimation.InterstitialPass) 100L else 300L
			delay(waitBeforeCardBehindAnimation)
		}

		autoSwipeStackProgress.animateTo(
			targetValue = 1f,
			animationSpec = tween(durationMillis = if (isRewinding) 500 else 150)
		)
	}
}
