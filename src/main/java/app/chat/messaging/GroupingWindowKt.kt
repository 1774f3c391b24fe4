package app.chat.messaging

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Time window within which consecutive messages from the same sender are grouped.
 */
val groupingWindow: Duration = 10.toDuration(DurationUnit.MINUTES)
