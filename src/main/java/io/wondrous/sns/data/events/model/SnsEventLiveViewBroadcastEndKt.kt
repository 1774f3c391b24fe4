/*
 * Reads back an event stored by toBundle, returning null when the key holds something else or
 * nothing.
 */
package io.wondrous.sns.data.events.model

import android.os.Bundle
import android.os.Parcelable

fun Bundle.getSnsEventLiveViewBroadcastEnd(key: String): SnsEventLiveViewBroadcastEnd? {
    return getParcelable<Parcelable>(key) as? SnsEventLiveViewBroadcastEnd
}
