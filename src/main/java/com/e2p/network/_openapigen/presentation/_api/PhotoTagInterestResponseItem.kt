/*
 * Serializable record pairing an attribute with its chosen answer, each carrying an id and
 * optional name and text.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Only the two ids lack defaults, so decoding fails when either is missing; the other fields
 * become null.
 */
@Serializable
public data class PhotoTagInterestResponseItem @JvmOverloads constructor(
    public val attributeId: Int,
    public val attributeName: String? = null,
    public val attributeText: String? = null,
    public val answerId: Int,
    public val answerName: String? = null,
    public val answerText: String? = null
)
