/*
 * Carries the userId and downloadLink parsed from a profile POST response.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response missing either key still decodes.
 */
@Serializable
public data class CrossSellUpwardProfilePostResponse @JvmOverloads constructor(
    @SerialName(value = "userId")
    val userId: String? = null,
    @SerialName(value = "downloadLink")
    val downloadLink: String? = null
)
