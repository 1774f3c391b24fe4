/*
 * Models the event sent when a user stops viewing a live broadcast, registered with the schema
 * held in the companion object. The start time is captured at construction, and updateViewDuration
 * later writes the elapsed seconds into the shared DetailedSourceInfo. The object can be carried
 * in a Bundle through toBundle.
 */
package io.wondrous.sns.data.events.model

import android.os.Bundle
import android.os.Parcelable
import time.Clock
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnsEventLiveViewBroadcastEnd @JvmOverloads constructor(
    @SerializedName("broadcast") private val broadcastInfo: SnsEventLiveViewBroadcastBody.BroadcastInfo?,
    @SerializedName("source_detailed") private val detailedSourceInfo: SnsEventLiveViewBroadcastBody.DetailedSourceInfo?,
    @Transient val startedAtTimestamp: Long = System.currentTimeMillis()
) : TmgOngoingEventBody(schema2), Parcelable {

    /**
     * Stores this event under key, to be read back with Bundle.getSnsEventLiveViewBroadcastEnd.
     */
    fun toBundle(key: String): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(key, this)
        return bundle
    }

    /** Stores the seconds elapsed since [startedAtTimestamp] as the view duration. */
    fun updateViewDuration() {
        // Integer division truncates, for example start 10000 and now 75500 give 65 seconds.
        // Nothing is stored when detailedSourceInfo is null.
        detailedSourceInfo?.viewDurationInSeconds = (Clock().currentTimeMillis() - startedAtTimestamp) / 1000
    }

    companion object {
        val schema2 = TmgEventSchema("s_tmg_mobile_broadcast_end_view", 1)
    }
}
