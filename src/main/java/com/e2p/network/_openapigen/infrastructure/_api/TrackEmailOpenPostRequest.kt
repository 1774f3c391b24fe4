package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

/**
* Schema for tracking email open events
*
* @property emailId Unique identifier of the email being tracked
* @property userId Unique identifier of the user
* @property ipAddress IP address of the email user
* @property userAgent User agent of the email user
*/
@Serializable
data class TrackEmailOpenPostRequest @JvmOverloads constructor(
    /* Unique identifier of the email being tracked */
    val emailId: String,
    /* Unique identifier of the user */
    val userId: String? = null,
    /* IP address of the email user */
    val ipAddress: String? = null,
    /* User agent of the email user */
    val userAgent: String? = null
)
