/*
 * Body for saving one essay: its text and the attribute code it goes under.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

/**
 * attributeType is a plain Int, not the AttributeType enum, so any code is sent as given.
 */
@Serializable
public data class SelfEssaysPutRequest @JvmOverloads constructor(
    val text: String? = null,
    val attributeType: Int? = null
)
