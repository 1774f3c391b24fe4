/*
 * Deserializes a photo record, reading url from the "picture" key, and derives one address that
 * prefers url over source.
 */
package com.aa.swipe.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FacebookPhoto constructor(val id: String?, val width: Int, val height: Int, @SerialName("picture") var url: String?, var source: String?) {
    /**
     * Recomputed on each read; yields an empty string when both url and source are null.
     */
    val photoUrl: String
        get() = if (url == null) {
            if (source == null) {
                ""
            } else source!!
        } else {
            url ?: ""
        }
}
