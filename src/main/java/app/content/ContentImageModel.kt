/*
 * Pairs the image URL with the caption text shown beneath it.
 */
package app.content

data class ContentImageModel(
    val imageUrl: String,
    val text: String,
)
