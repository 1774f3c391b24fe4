/*
 * Supplies MessageInputLimits through composition. There is no real default, so reading the local
 * with no provider above it throws IllegalStateException.
 */
package app.chat.messaging

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/** CompositionLocal for [MessageInputLimits]. */
val LocalMessageInputLimits: ProvidableCompositionLocal<MessageInputLimits> = staticCompositionLocalOf { defaultInputLimits() }

/**
 * Never returns; error throws with a hint on how to set this up.
 */
private fun defaultInputLimits(): MessageInputLimits =
    error(
        "LocalMessageInputLimits not provided. Wrap your content in " +
            "CompositionLocalProvider(LocalMessageInputLimits provides ...) at your Route boundary.",
    )
