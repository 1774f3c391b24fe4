package app.model

import app.ui2.isValidUrl

class Photo2(
    val url: String,

    val caption: String?,

    size: PhotoSize?
) {
    init {
        // Throws IllegalArgumentException on construction when the url is rejected.
        require(url.isValidUrl()) { "invalid url" }
    }

    // The size is not kept, so it takes no part in equality and always prints as null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Photo2) return false
        return url == other.url && caption == other.caption
    }

    /**
     * A null caption contributes 0, which keeps this consistent with equals.
     */
    override fun hashCode(): Int = (url.hashCode() * 31 + (caption?.hashCode() ?: 0)) * 31

    override fun toString(): String = "MercuryPhoto(url=$url, caption=$caption, size=null)"
}
