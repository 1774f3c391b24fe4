/*
 * Serializable model pairing a tag type string with an optional interest; either field decodes to
 * null when its key is absent.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class UserPhotosTag @JvmOverloads constructor (

    @SerialName(value = "type")
    val type: String? = null,

    @SerialName(value = "interest")
    val interest: UserPhotosTaggedPhotoInterest? = null

)
