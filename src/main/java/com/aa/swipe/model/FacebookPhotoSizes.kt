/*
 * Reads a JSON "images" array into photoList, which also accepts a JSON null.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookPhotoSizes(
    @SerialName(value = "images")
    val photoList: List<FacebookPhoto>?
)
