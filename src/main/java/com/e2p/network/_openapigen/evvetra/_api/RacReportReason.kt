package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

/** A reason a post or comment can be reported for. */
@Serializable
data class RacReportReason @JvmOverloads constructor(
    val id: Int,
    val name: String? = null,
)
