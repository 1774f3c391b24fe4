/*
 * A single future-vision entry: an id, name, answer and optional icon.
 */
package app.discovery.sections

data class FutureVisionDisplayItem(
    val id: Int,
    val name: String,
    val answer: String,
    val icon: Int? = null,
)
