/*
 * Serializable profile data where only age is required, so decoding input without age throws an
 * error.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
data class ProfileParams @JvmOverloads constructor(
    val pickedUserId: String? = null,
    val firstName: String? = null,
    val age: Int,
    val primaryPhotoUri: String? = null,
    val trackingId: String? = null,
    val headerText: String? = null,
)
