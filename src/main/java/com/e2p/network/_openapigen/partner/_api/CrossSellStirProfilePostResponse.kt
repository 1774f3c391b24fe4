/*
 * Carries the userId and downloadLink parsed from a profile POST response.
 */
package com.e2p.network._openapigen.partner._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to null, because both fields have default values.
 */
@Serializable
public data class CrossSellStirProfilePostResponse @JvmOverloads constructor(
    @SerialName(value = "userId")
    val userId: String? = null,
    @SerialName(value = "downloadLink")
    val downloadLink: String? = null
)
