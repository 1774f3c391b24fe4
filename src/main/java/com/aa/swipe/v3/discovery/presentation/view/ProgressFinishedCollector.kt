/*
 * Suspend function object: each invocation reads the animation progress once and calls onFinished
 * only when it equals exactly 1f; the scope argument goes unused.
 */
package com.aa.swipe.v3.discovery.presentation.view

import com.airbnb.lottie.compose.LottieAnimationState
import kotlinx.coroutines.CoroutineScope

/**
 * Invokes [onFinished] if the animation progress has reached 1.0.
 */
class ProgressFinishedCollector(
    private val onFinished: () -> Unit,
    private val progress: LottieAnimationState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (readProgressState(progress) == 1f) {
            onFinished()
        }
    }
}
