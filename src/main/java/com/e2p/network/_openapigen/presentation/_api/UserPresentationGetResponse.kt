package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * The signed-in user as /api/presentation/user returns it (PresentationUserApi.getPresentationUser):
 * the fields its readers use. userId has no default, so decoding fails when it is missing.
 */
@Serializable
data class UserPresentationGetResponse @JvmOverloads constructor(
    val userId: String,
    val handle: String? = null,
    val primaryPhotoUri: String? = null,
    val cityCode: Int? = null,
)
