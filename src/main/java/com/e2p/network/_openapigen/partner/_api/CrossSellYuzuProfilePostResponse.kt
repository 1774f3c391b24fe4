/*
 * Carries the userId and downloadLink parsed from a profile POST response.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CrossSellYuzuProfilePostResponse @JvmOverloads constructor(
    @SerialName(value = "userId")
    val userId: String? = null,
    @SerialName(value = "downloadLink")
    val downloadLink: String? = null
)
