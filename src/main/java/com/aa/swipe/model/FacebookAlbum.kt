/*
 * Serializable album record that the photo picker uses through AlbumAdapter.Album; the serialized
 * keys "name" and "picture" map to albumName and facebookAlbumPhotoData.
 */
package com.aa.swipe.model

import com.aa.swipe.photo.picker.AlbumAdapter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookAlbum(val id: String,
                    @SerialName("name") val albumName: String?,
                    val count: Int,
                    @SerialName("picture") val facebookAlbumPhotoData: FacebookAlbumPhoto?) : AlbumAdapter.Album {

    override fun getName() = albumName

    /**
     * Yields null when the picture or its url is null.
     */
    override fun getImageLocation() = facebookAlbumPhotoData?.facebookAlbumPhotoData?.url
}
