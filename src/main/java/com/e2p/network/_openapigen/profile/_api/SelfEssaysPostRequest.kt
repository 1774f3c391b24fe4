package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
public data class SelfEssaysPostRequest @JvmOverloads constructor(
    val attributeType: AttributeType? = null,
    val text: String? = null
)
