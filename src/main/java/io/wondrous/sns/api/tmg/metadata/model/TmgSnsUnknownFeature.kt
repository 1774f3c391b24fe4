/*
 * Gson model for a broadcast feature that holds a type string, an untyped key-value payload and
 * the interface's incompatibleAction.
 */
package io.wondrous.sns.api.tmg.metadata.model

import com.google.gson.annotations.SerializedName

data class TmgSnsUnknownFeature(
    @SerializedName("type")
    val type: String,
    @SerializedName("payload")
    val payload: Map<String, Any>,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: String
) : TmgSnsBroadcastFeature
