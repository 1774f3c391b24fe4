package livequery

import com.parse.ParseObject
import com.parse.livequery.SubscriptionHandling

/** One live-query event: the object as the server sent it and what happened to it. */
data class LiveQueryEvent<T : ParseObject>(
    val parseObject: T,
    val event: SubscriptionHandling.Event,
)
