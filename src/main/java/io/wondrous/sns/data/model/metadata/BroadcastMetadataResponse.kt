/*
 * Holds the broadcast features sent as metadata; the list is empty when none are supplied.
 */
package io.wondrous.sns.data.model.metadata

data class BroadcastMetadataResponse(val features: List<SnsBroadcastFeature> = emptyList())
