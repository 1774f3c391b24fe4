/*
 * Serializable data record describing one photo, with its ordering, primary and liked flags,
 * optional links, caption, timestamp and nested comments.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * When decoding, isPrimary, ordinal and liked must be present because they have no defaults;
 * lastModifiedOn is read and written through InstantSerializer.
 */
@Serializable
data class PhotoResponseBuilderPhotoResponse @JvmOverloads constructor(
    val id: String? = null,
    val isPrimary: Boolean,
    val ordinal: Int,
    @Serializable(with = InstantSerializer::class)
    val lastModifiedOn: Instant? = null,
    val caption: String? = null,
    val uri: String? = null,
    val thumbnailUri: String? = null,
    val liked: Boolean,
    val comments: PhotoResponseBuilderPhotoCommentResponse? = null,
)
