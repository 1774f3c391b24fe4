/*
 * Carries one user verification entry mapped to and from JSON: an optional id, verification type
 * and badge URI, plus a required visibility flag.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.ProfilePresentationUserVerificationsVerificationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isVisible alone has no default, so decoding fails when its key is missing, and every constructor
 * call must pass it.
 */
@Serializable

data class ProfilePresentationUserVerificationsGetResponse @JvmOverloads constructor(

    @SerialName(value = "id")
    val `id`: kotlin.String? = null,

    @SerialName(value = "verificationType")
    val `verificationType`: ProfilePresentationUserVerificationsVerificationType? = null,

    @SerialName(value = "isVisible")
    val `isVisible`: kotlin.Boolean,

    @SerialName(value = "badgeUri")
    val `badgeUri`: kotlin.String? = null

)
