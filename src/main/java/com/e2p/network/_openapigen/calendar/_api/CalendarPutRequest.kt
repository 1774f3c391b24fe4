/*
 * Has the same fields as the post request body: a required user id and items that default to null.
 */
package com.e2p.network._openapigen.calendar._api

import kotlinx.serialization.Serializable

@Serializable
public data class CalendarPutRequest @JvmOverloads constructor(
    val userId: String,
    val items: List<CalendarAvailabilityRequestItem>? = null
)
