/*
 * Serializable pair of integers holding the minimum and maximum output dimension.
 */
package com.e2p.feature.telmelix.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TelmeLixDimensions(
    val minimumOutputDimension: Int,
    val maximumOutputDimension: Int,
)
