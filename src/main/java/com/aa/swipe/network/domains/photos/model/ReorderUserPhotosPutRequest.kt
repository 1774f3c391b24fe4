/*
 * Serializable photo reorder body; omitted fields decode as a null primary id and no secondary
 * ids.
 */
package com.aa.swipe.network.domains.photos.model

import kotlinx.serialization.Serializable

@Serializable
data class ReorderUserPhotosPutRequest(
    val primaryPhotoImageId: String? = null,
    val secondaryPhotoImageIds: List<String> = emptyList(),
)
