/*
 * Optional title and sample-answer text carried in Essay's accessibility field; both are null when
 * omitted.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class EssayAccessibility @JvmOverloads constructor(
    val title: String? = null,
    val sampleAnswer: String? = null

)
