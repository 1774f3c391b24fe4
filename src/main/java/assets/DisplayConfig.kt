package assets

/**
 * The image size the device asks assets in: its URL path segment and its size name.
 */
interface DisplayConfig {
    val pathSegment: String

    fun size(): String
}
