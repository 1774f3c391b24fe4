/*
 * Holds one attribute entry: id, Int icon, display text and optional title.
 */
package app.discovery.sections

data class AttributeData(
    val id: Int,
    val icon: Int,
    val text: String,
    val title: String? = null,
)
