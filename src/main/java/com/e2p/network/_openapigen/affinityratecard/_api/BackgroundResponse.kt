/*
 * A serializable wrapper for one optional image URI string, which is null when the JSON omits
 * imageUri.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BackgroundResponse @JvmOverloads constructor(
    @SerialName(value = "imageUri") val imageUri: String? = null
)
