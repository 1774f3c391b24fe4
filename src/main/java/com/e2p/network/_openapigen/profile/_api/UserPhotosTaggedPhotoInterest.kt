package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails if attributeId or answerId is absent; the name and text fields fall back to null
 * when missing.
 */
@Serializable
data class UserPhotosTaggedPhotoInterest @JvmOverloads constructor(

    /**
     * Tagged attribute id.
     */
    val attributeId: Int,

    /**
     * Attribute string id.
     */
    val attributeName: String? = null,

    /**
     * Attribute string text.
     */
    val attributeText: String? = null,

    /**
     * Tagged answer id.
     */
    val answerId: Int,

    /**
     * Answer string id.
     */
    val answerName: String? = null,

    /**
     * Answer string text.
     */
    val answerText: String? = null
)
