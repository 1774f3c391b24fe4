/*
 * Carries one hidden profile view for serialization: only vieweeUserId is required, viewedDate
 * goes through InstantSerializer, and every other field defaults to null so callers may leave it
 * out.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
public data class TrackHiddenProfileViewsPostRequestItem @JvmOverloads constructor(
    val vieweeUserId: String,
    @Serializable(with = InstantSerializer::class)
    val viewedDate: Instant? = null,
    val trackingId: String? = null,
    val isProfileVisible: Boolean? = null,
    val hasPrimaryPhotoFromUserSummaryLookup: Boolean? = null,
    val hasPrimaryPhotoFromUserPhotos: Boolean? = null,
)
