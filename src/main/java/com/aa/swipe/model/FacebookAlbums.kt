/*
 * Holds the album list read from a JSON object's "data" array.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookAlbums(
    @SerialName(value = "data")
    var albumList : List<FacebookAlbum>
)
