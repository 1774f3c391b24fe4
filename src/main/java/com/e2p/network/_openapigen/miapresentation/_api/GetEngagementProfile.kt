/*
 * Serializable holder for an engagement profile in which only userId is required.
 */
package com.e2p.network._openapigen.miapresentation._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit firstName and primaryPhotoUri, which default to null.
 */
@Serializable
data class GetEngagementProfile @JvmOverloads constructor(
  val firstName: String? = null,
  val primaryPhotoUri: String? = null,
  val userId: String,
)
