package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
public data class SelfEssaysPutRequest @JvmOverloads constructor(
    val text: String? = null,
    val attributeType: AttributeType? = null
)
