/*
 * Holds a single required boolean for the top photo setting, made serializable by
 * kotlinx.serialization.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsTopPhotoRequest (
    val useTopPhoto: Boolean
)
