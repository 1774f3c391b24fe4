/*
 * Network-scoped image identifier whose string form is its "image" key string.
 */
package io.wondrous.sns.data.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageId(
    override val network: String,
    override val id: String
) : NetworkObjectId(network, id, "image") {

    companion object {

        @JvmStatic
        fun from(value: String?): ImageId? {
            // Returns null when parse cannot split value into a network and an id.
            return NetworkObjectId.parse(value, "image") { network, id -> ImageId(network, id) }
        }
    }

    /**
     * Both parts must be non-empty; otherwise construction throws IllegalArgumentException.
     */
    init {
        require(network.isNotEmpty()) { "Network name is empty" }
        require(id.isNotEmpty()) { "ID is empty " }
    }

    override fun toString(): String {
        return toKeyString()
    }
}
