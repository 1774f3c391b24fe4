package app.chat.messaging

import t0.G_2
import t0.b1_2

/** CompositionLocal for [MessageInputLimits]. */
val LocalMessageInputLimits: b1_2<MessageInputLimits> = G_2.j { defaultInputLimits() }

/**
 * Always throws with setup instructions, so reading the local without a provided value fails at
 * once rather than falling back to default limits.
 */
private fun defaultInputLimits(): MessageInputLimits =
    error(
        "LocalMessageInputLimits not provided. Wrap your content in " +
            "CompositionLocalProvider(LocalMessageInputLimits provides ...) at your Route boundary.",
    )
