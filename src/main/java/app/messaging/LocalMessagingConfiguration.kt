package app.messaging

import t0.G_2
import t0.b1_2

/**
 * CompositionLocal for Messaging customizations.
 *
 * Has no default value: it must be provided at the route boundary,
 * otherwise reading it throws.
 */
val LocalMessagingConfiguration: b1_2<MessagingConfiguration> = G_2.j {
    // There is no fallback instance, so callers must supply a MessagingConfiguration, for example
    // DefaultMessagingConfiguration.
    throw IllegalStateException(
        "LocalMessagingConfiguration not provided. " +
            "Wrap your content in CompositionLocalProvider(LocalMessagingConfiguration provides ...) " +
            "at your Route boundary.",
    )
}
