/*
 * Serializable holder of a required definitions list and an optional filters value.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

/**
 * A missing filters key decodes as null.
 */
@Serializable
data class SmartSearchFiltersSettingsGetResponse @JvmOverloads constructor(
    val definitions: List<SmartSearchFilterDefinitionDto>,
    val filters: SmartSearchFilterValueDto? = null,
)
