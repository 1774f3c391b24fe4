package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.Serializable

/**
 * The result of both topspot status calls: the member's most recent activation.
 */
@Serializable
data class TopSpotStatusV2ApiResult @JvmOverloads constructor(
    val mostRecentActivation: TopSpotStatusV2NestedActivationApiResult,
)
