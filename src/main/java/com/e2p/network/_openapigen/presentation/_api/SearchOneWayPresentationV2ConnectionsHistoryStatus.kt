/*
 * Holds a connection's history status as a data class that kotlinx.serialization reads and writes
 * under fixed JSON keys. Both dates go through InstantSerializer. Every field except
 * canViewReceivedInteractions is nullable and defaults to null.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.ConnectionHistoryStatus
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SearchOneWayPresentationV2ConnectionsHistoryStatus @JvmOverloads constructor(
	/**
	 * History status
	 */
	@SerialName(
		value = "connectionHistoryStatus",
	)
	public val connectionHistoryStatus: ConnectionHistoryStatus? = null,
	/**
	 * History connection date
	 */
	@SerialName(
		value = "connectionDate",
	)
	@Serializable(
		with = InstantSerializer::class,
	)
	public val connectionDate: Instant? = null,
	/**
	 * History last interaction date
	 */
	@SerialName(
		value = "lastInteractionDate",
	)
	@Serializable(
		with = InstantSerializer::class,
	)
	public val lastInteractionDate: Instant? = null,
	/**
	 * Nullable history CTA will cause mutual
	 */
	@SerialName(
		value = "willCauseMutual",
	)
	public val willCauseMutual: Boolean? = null,
	@SerialName(
		value = "isMutual",
	)
	public val isMutual: Boolean? = null,
	@SerialName(
		value = "canViewReceivedInteractions",
	)
	public val canViewReceivedInteractions: Boolean,
)
