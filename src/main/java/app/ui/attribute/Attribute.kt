/*
 * Holds one displayable attribute: an id, an icon int, text and an optional title.
 */
package app.ui.attribute

data class Attribute(
    val id: Int,
    val icon: Int,
    val text: String,
    val title: String? = null
)
