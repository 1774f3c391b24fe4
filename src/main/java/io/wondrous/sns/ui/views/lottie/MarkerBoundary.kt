package io.wondrous.sns.ui.views.lottie

/**
 * Which edge of a Lottie marker an [AnimationFrameMarker] stands for: the frame it starts at, or
 * the frame it ends at (start plus duration).
 */
enum class MarkerBoundary {
    START,
    END
}
