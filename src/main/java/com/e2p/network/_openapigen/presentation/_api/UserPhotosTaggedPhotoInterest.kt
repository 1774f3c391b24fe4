/*
 * Serializable model of a tagged photo's interest, holding attribute and answer ids with optional
 * names and texts.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only attributeId and answerId lack defaults, so decoding fails when either key is missing, while
 * absent string keys become null.
 */
@Serializable

data class UserPhotosTaggedPhotoInterest @JvmOverloads constructor (

    @SerialName(value = "attributeId")
    val attributeId: Int,

    @SerialName(value = "attributeName")
    val attributeName: String? = null,

    @SerialName(value = "attributeText")
    val attributeText: String? = null,

    @SerialName(value = "answerId")
    val answerId: Int,

    @SerialName(value = "answerName")
    val answerName: String? = null,

    @SerialName(value = "answerText")
    val answerText: String? = null

)
