package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** Document History Item */
@Serializable
data class DocumentHistoryItem @JvmOverloads constructor(
    val version: Int,

    val documentName: String? = null,

    val documentJson: String? = null,

    val coreAdminHistoryUrl: String? = null,

    val modifiedBy: String? = null,

    @Serializable(with = InstantSerializer::class)
    val modifiedOn: Instant? = null
)
