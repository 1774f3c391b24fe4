/*
 * Serializable wrapper whose required "data" key holds the album picture details.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookAlbumPhoto(@SerialName("data") val facebookAlbumPhotoData: FacebookAlbumPhotoData)
