package com.e2p.network._openapigen.infrastructure._api

// ktlint-disable filename

@kotlinx.serialization.Serializable
public data class TrackApplicationVisitV2PostResponse @JvmOverloads constructor(
    val id: kotlin.String,
)
