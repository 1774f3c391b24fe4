package io.wondrous.sns.data.events.model

import android.os.Bundle
import android.os.Parcelable

/**
 * Returns null when the key is absent or holds another Parcelable type.
 */
fun Bundle.getSnsEventLiveViewBroadcast(key: String): SnsEventLiveViewBroadcast? {
    return getParcelable<Parcelable>(key) as? SnsEventLiveViewBroadcast
}
