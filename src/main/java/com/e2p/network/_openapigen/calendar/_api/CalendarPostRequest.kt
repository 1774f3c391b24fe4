/*
 * Serializable request body with a required user id and an items list that defaults to null.
 */
package com.e2p.network._openapigen.calendar._api

import kotlinx.serialization.Serializable

@Serializable
public data class CalendarPostRequest @JvmOverloads constructor(
    val userId: String,
    val items: List<CalendarAvailabilityRequestItem>? = null
)
