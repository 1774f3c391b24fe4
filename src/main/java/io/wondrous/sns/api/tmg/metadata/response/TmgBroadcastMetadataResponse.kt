/*
 * Top-level broadcast metadata response that holds the broadcast result and its feature list, and
 * derives a network-scoped user key from them.
 */
package io.wondrous.sns.api.tmg.metadata.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature

data class TmgBroadcastMetadataResponse(
    @SerializedName("broadcast")
    val broadcast: TmgBroadcastResultMeta,
    @SerializedName("features")
    val features: List<TmgSnsBroadcastFeature> = listOf()
) {
    /**
     * This is null when the result or its user is missing; for example, network name "net" and
     * user id "7" give "net:user:7".
     */
    val userKey: String? get() = broadcast.result?.user?.let { "${it.socialNetwork.name}:user:${it.networkUserId}" }
}
