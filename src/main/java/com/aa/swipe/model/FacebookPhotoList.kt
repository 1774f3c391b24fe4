/*
 * Reads a JSON object's "data" array into a list of FacebookPhoto entries.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookPhotoList(
    @SerialName(value = "data")
    val photoList: List<FacebookPhoto>
)
