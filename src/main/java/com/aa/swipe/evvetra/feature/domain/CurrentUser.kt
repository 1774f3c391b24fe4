/*
 * Holds the current user's id and display name, plus an optional thumbnail URL and city code.
 */
package com.aa.swipe.evvetra.feature.domain

public data class CurrentUser(
    val id: String,
    val name: String,
    val thumbUrl: String?,
    val cityCode: Int?,
)
