/*
 * Serializable request body that holds only one required user id string.
 */
package com.e2p.network._openapigen.calendar._api

import kotlinx.serialization.Serializable

@Serializable
public data class CalendarMarkAsViewedRequest @JvmOverloads constructor(
    val userId: String
)
