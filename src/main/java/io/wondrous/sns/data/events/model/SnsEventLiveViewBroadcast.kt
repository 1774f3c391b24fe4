/*
 * Carries optional broadcast and source details as an event body that can also travel between
 * Android components inside a Bundle. Parcelize generates the Parcelable code.
 */
package io.wondrous.sns.data.events.model

import android.os.Bundle
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SnsEventLiveViewBroadcast @JvmOverloads constructor(
    @SerializedName("broadcast")
    val broadcastInfo: SnsEventLiveViewBroadcastBody.BroadcastInfo? = null,

    @SerializedName("source_detailed")
    val detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo? = null
): TmgEventBody(SCHEMA), Parcelable {
    companion object {
        val SCHEMA = TmgEventSchema(eventName = "s_tmg_mobile_broadcast_view", version = 1)
    }

    /**
     * Wraps this event in a new Bundle under key. Read it back with getSnsEventLiveViewBroadcast
     * using the same key.
     */
    fun toBundle(key: String) = Bundle().apply {
        putParcelable(key, this@SnsEventLiveViewBroadcast)
    }
}

fun Bundle.getSnsEventLiveViewBroadcast(key: String): SnsEventLiveViewBroadcast? {
    // Returns null when the key is absent or holds another Parcelable, because the safe cast
    // yields null rather than throwing.
    return getParcelable<Parcelable>(key) as? SnsEventLiveViewBroadcast
}
