/*
 * Serializable value pairing an id string with a label string.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either is missing.
 */
@Serializable
data class SmartSearchFilterDefinitionOptionsDto (
    val id: String,
    val label: String
)
