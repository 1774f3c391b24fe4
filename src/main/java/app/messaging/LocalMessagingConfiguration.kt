package app.messaging

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * CompositionLocal for Messaging customizations.
 *
 * Has no default value: it must be provided at the route boundary,
 * otherwise reading it throws.
 */
val LocalMessagingConfiguration: ProvidableCompositionLocal<MessagingConfiguration> = staticCompositionLocalOf {
    // There is no fallback instance, so callers must supply a MessagingConfiguration, for example
    // DefaultMessagingConfiguration.
    throw IllegalStateException(
        "LocalMessagingConfiguration not provided. " +
            "Wrap your content in CompositionLocalProvider(LocalMessagingConfiguration provides ...) " +
            "at your Route boundary.",
    )
}
