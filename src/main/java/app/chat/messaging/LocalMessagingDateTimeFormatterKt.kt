package app.chat.messaging

import t0.G_2
import t0.b1_2

/**
 * CompositionLocal για το [MessagingDateTimeFormatter].
 */
val LocalMessagingDateTimeFormatter: b1_2<MessagingDateTimeFormatter> = G_2.j { defaultDateTimeFormatter() }

/**
 * Always throws with setup instructions, so reading the local without a provided formatter fails
 * at once instead of formatting with a guessed locale.
 */
private fun defaultDateTimeFormatter(): MessagingDateTimeFormatter =
    error(
        "LocalMessagingDateTimeFormatter not provided. Wrap your content in " +
            "CompositionLocalProvider(LocalMessagingDateTimeFormatter provides ...) at your Route boundary.",
    )
