/*
 * Extension helpers that read or scale the TelmeLixDimensions minimum output dimension by an
 * aspect ratio, and build an instance from FeedConfig.
 */
package app.telmelix.upload

import app.telmelix.AspectRatio2
import app.telmelix.defaults.FeedConfig
import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions

/**
 * Helper functions around TelmeLixDimensions.
 */
fun TelmeLixDimensions.minimumDimensionForRatio(aspectRatio: AspectRatio2): Int =
    (minimumOutputDimension / aspectRatio.ratio).toInt()

val TelmeLixDimensions.minimumDimension: Int
    get() = minimumOutputDimension

/**
 * Builds TelmeLixDimensions from FeedConfig.
 */
fun FeedConfig.toTelmeLixDimensions(): TelmeLixDimensions {
    // Arguments are positional, so their order must match the constructor's parameter order.
    return TelmeLixDimensions(
        minDurationMs,
        timeoutMs,
    )
}
