/*
 * Serializable model for one promo user: three optional strings keyed by identical JSON names.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each absent key decodes to null.
 */
@Serializable
data class FenreRexPromoUser @JvmOverloads constructor(

    @SerialName(value = "userIdHash")
    val userIdHash: String? = null,

    @SerialName(value = "fuzzyPrimaryUri")
    val fuzzyPrimaryUri: String? = null,

    @SerialName(value = "fuzzyThumbnailUri")
    val fuzzyThumbnailUri: String? = null
)
