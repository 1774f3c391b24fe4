package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.videofeatures.VideoFeature
import io.wondrous.sns.data.realtime.RealtimeMessage
import nj.b_2
import nj.c_2
import nj.f_2
import nj.h_2

interface MetadataRepository {

    fun privateBroadcastMetadata(broadcastId: String): c_2<RealtimeMessage>
    fun broadcastMetadata(broadcastId: String): c_2<RealtimeMessage>
    fun userMetadata(userId: String): c_2<RealtimeMessage>
    @CheckResult
    fun getBroadcastMetadata(broadcastId: String): h_2<BroadcastMetadataResponse>
    /**
     * Returns BroadcastMetrics directly rather than a wrapped result, so callers get the value
     * from the call itself.
     */
    fun getBroadcastMetrics(broadcastId: String): BroadcastMetrics

    fun viewBroadcast(): b_2

    @CheckResult
    fun getStreamerProfile(userId: String): h_2<StreamerProfile>
    /**
     * Overload that adds an includes list. The one-argument form takes no such list.
     */
    @CheckResult
    fun getStreamerProfile(userId: String, includes: List<String>): h_2<StreamerProfile>

    fun moderationMessages(networkId: String, userId: String): c_2<SnsUserWarning>

    fun offers(): c_2<RealtimeMessage>

    fun activateFeature(broadcastId: String, @VideoFeature feature: String): b_2

    fun deactivateFeature(broadcastId: String, @VideoFeature feature: String): b_2

    fun updateGuestDisplay(broadcastId: String, display: GuestDisplay): b_2
    fun getGuestDisplay(broadcastId: String): f_2<GuestDisplay>
}
