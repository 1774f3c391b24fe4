/*
 * Serializable model with one required flag; decoding fails if isSeekEditable is absent.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class Height @JvmOverloads constructor(
    val isSeekEditable: Boolean
)
