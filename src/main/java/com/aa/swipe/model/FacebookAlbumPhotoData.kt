/*
 * Picture details with a nullable url, used as the album image location.
 */
package com.aa.swipe.model

import kotlinx.serialization.Serializable

@Serializable
class FacebookAlbumPhotoData(val url: String?)
