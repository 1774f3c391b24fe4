/*
 * One core value for display: id, name, and an image URL defaulting to null.
 */
package app.discovery.sections

data class CoreValueDisplayItem(
    val id: Int,
    val name: String,
    val imgUrl: String? = null,
)
