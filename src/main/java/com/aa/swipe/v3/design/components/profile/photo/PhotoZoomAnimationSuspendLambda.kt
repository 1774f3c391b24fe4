package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

// Springs the zoom scale back to 1x and clears the tracked-zoom flag once it gets there.
internal suspend fun applyZoomAnimation(
    scaleState: MutableFloatState,
    hasTrackedZoomActionState: MutableState<Boolean>,
) {
    // The spring starts from the current scale, so it continues from the pinched size without a
    // jump.
    Animatable(initialValue = scaleState.floatValue).animateTo(
        targetValue = 1.0f,
        animationSpec = spring(stiffness = 1500f),
    ) {
        scaleState.floatValue = value
        // The final frame delivers exactly 1.0f. A cancelled run stops short of that and leaves
        // the flag as it was.
        if (value == 1.0f) {
            hasTrackedZoomActionState.value = false
        }
    }
}
