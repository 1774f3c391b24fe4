/*
 * Serializable holder for an optional attribute text that stays null when the field is absent.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class AttributeConfigGetResponseItemAccessibility @JvmOverloads constructor(
    val attributeText: String? = null,
)
