/*
 * Serializable JSON model pairing a required integer category id with an optional name that
 * defaults to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromptCategory @JvmOverloads constructor(

    @SerialName("categoryId")
    val categoryId: Int,

    @SerialName("categoryName")
    val categoryName: String? = null

)
