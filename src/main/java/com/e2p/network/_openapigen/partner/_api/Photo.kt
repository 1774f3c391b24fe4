/*
 * Carries one photo's primary flag, caption and url through kotlinx serialization under the same
 * JSON names.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isPrimary has no default, so it must always be supplied.
 */
@Serializable
data class Photo @JvmOverloads constructor(
    @SerialName("isPrimary")
    val isPrimary: Boolean,
    @SerialName("caption")
    val caption: String? = null,
    @SerialName("url")
    val url: String? = null
)
