/*
 * Holds one profile image's URLs and id, all optional; EMPTY sets none.
 */
package io.wondrous.sns.data.model

data class ProfilePhoto(
    val square: String? = null,
    val large: String? = null,
    val id: ImageId? = null
) {

    companion object {
        val EMPTY = ProfilePhoto()
    }
}
