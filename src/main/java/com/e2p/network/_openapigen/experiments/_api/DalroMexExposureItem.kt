/*
 * Serializable exposure record of event and view strings plus an optional Instant encoded by
 * InstantSerializer, null when omitted.
 */
package com.e2p.network._openapigen.experiments._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DalroMexExposureItem @JvmOverloads constructor(
    val exposureEvent: String,
    val exposedView: String,
    @Serializable(with = InstantSerializer::class)
    val exposureDate: Instant? = null
)
