/*
 * Exposes MessagingDateTimeFormatter through a static CompositionLocal. With no provider above the
 * reader, the default factory throws, so hosts must provide one at the route boundary.
 */
package app.chat.messaging

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * CompositionLocal για το [MessagingDateTimeFormatter].
 */
val LocalMessagingDateTimeFormatter: ProvidableCompositionLocal<MessagingDateTimeFormatter> = staticCompositionLocalOf { defaultDateTimeFormatter() }

/**
 * Never returns; error throws instead of building a formatter.
 */
private fun defaultDateTimeFormatter(): MessagingDateTimeFormatter =
    error(
        "LocalMessagingDateTimeFormatter not provided. Wrap your content in " +
            "CompositionLocalProvider(LocalMessagingDateTimeFormatter provides ...) at your Route boundary.",
    )
