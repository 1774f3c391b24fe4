/*
 * Serializable holder for a required, non-null list of SmartSearchFilterDefinitionDto entries.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchFiltersGetResponse @JvmOverloads constructor(
    val definitions: List<SmartSearchFilterDefinitionDto>,
)
