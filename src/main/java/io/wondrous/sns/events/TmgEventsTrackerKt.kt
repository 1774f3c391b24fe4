/*
 * Helpers that read Serializable values from a Bundle by key, plus a mapping from live feed tabs
 * to the short strings used as event bodies.
 */
package io.wondrous.sns.events

import android.os.Bundle
import io.wondrous.sns.data.model.feed.LiveFeedTab
import java.io.Serializable

internal fun Bundle.readSerializable(key : String) : Serializable? = getSerializableSafe(key)

internal fun <T : Serializable> Bundle.getSerializableSafe(key: String): T? {
    // T is erased at runtime, so this cast only checks Serializable and yields null when the key
    // is absent.
    return getSerializable(key) as? T
}

/**
 * A null receiver and any tab not listed here both give null.
 */
internal fun LiveFeedTab?.asEventBody(): String? {
    return when (this) {
        LiveFeedTab.TRENDING -> "trending"
        LiveFeedTab.FOR_YOU -> "for_you"
        LiveFeedTab.NEARBY -> "nearby"
        LiveFeedTab.NEWEST -> "new"
        LiveFeedTab.NEXT_DATE -> "date"
        LiveFeedTab.FOLLOWING -> "favorites"
        LiveFeedTab.LEADERBOARDS -> "leaderboards"
        LiveFeedTab.BATTLES -> "battles"
        else -> null
    }
}
