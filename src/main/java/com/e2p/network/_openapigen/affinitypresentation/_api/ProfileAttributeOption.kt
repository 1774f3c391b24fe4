/*
 * Holds one selectable option of a profile attribute as a kotlinx-serializable data class, with
 * each property read from and written to the JSON key of the same name.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only value and lastOption have no default, so decoding JSON that omits either one fails, while
 * any other missing key becomes null.
 */
@Serializable
data class ProfileAttributeOption @JvmOverloads constructor(

    @SerialName(value = "name")
    val name: String? = null,

    @SerialName(value = "value")
    val value: Int,

    @SerialName(value = "displayOrder")
    val displayOrder: Int? = null,

    @SerialName(value = "lastOption")
    val lastOption: Boolean,

    @SerialName(value = "icons")
    val icons: kotlin.collections.List<String>? = null,

    @SerialName(value = "title")
    val title: String? = null,

    @SerialName(value = "headline")
    val headline: String? = null,

    @SerialName(value = "url")
    val url: String? = null,

    @SerialName(value = "description")
    val description: String? = null,

    @SerialName(value = "keywords")
    val keywords: kotlin.collections.List<String>? = null
)
