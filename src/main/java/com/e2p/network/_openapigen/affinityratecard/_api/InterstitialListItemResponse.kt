/*
 * One list row as decoded by kotlinx.serialization, holding primary and secondary text, an image
 * URL and an icon; a missing key leaves its field null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class InterstitialListItemResponse @JvmOverloads constructor (

    @SerialName(value = "primary")
    val primary: kotlin.String? = null,

    @SerialName(value = "secondary")
    val secondary: kotlin.String? = null,

    @SerialName(value = "imageUrl")
    val imageUrl: kotlin.String? = null,

    @SerialName(value = "icon")
    val icon: com.e2p.network._openapigen.affinityratecard._enum.IconName? = null

)
