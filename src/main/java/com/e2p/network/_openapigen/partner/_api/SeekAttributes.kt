/*
 * Serializable record that pairs an AttributeType with its Answer list and a description.
 */
package com.e2p.network._openapigen.partner._api


import com.e2p.network._openapigen.presentation._api.Answer
import com.e2p.network._openapigen.partner._enum.AttributeType
import kotlinx.serialization.Serializable

@Serializable
data class SeekAttributes @JvmOverloads constructor(
    val id: AttributeType? = null,
    val answers: List<Answer>? = null,
    val description: String? = null
)
