/*
 * Feeds the Lottie progress state into a flow: snapshotFlow sends each new progress value to
 * ProgressCompletionCollector, and a flag already set skips collection entirely.
 */
package com.aa.swipe.v3.attention.presentation

import dispatch.ActionDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Watches the sending animation until it passes 90% and reports completion once.
 */
internal suspend fun progressCompletion(
    animatedCompleted: MutableState<Boolean>,
    progress: LottieAnimationState,
    dispatcher: ActionDispatcher,
) {
    if (animatedCompleted.value) return
    snapshotFlow { progress.value }.collect(
        collector = ProgressCompletionCollector(dispatcher, animatedCompleted),
    )
}
