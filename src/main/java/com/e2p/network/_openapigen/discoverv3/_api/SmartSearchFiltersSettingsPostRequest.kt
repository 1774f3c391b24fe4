/*
 * Serializable body with one optional filters value; @JvmOverloads adds a no-argument Java
 * constructor.
 */
package com.e2p.network._openapigen.discoverv3._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchFiltersSettingsPostRequest @JvmOverloads constructor(
    val filters: SmartSearchFilterValueDto? = null,
)
