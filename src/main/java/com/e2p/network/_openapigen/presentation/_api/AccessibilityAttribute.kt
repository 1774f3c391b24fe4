/*
 * Serializable holder for one optional attribute text.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * A missing key decodes to the null default.
 */
@Serializable
data class AccessibilityAttribute @JvmOverloads constructor(

    val attributeText: String? = null
)
