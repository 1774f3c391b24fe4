/*
 * The height sizes the card and limits its visible lines, and the post id seeds its background
 * color.
 */
package app.content

import androidx.compose.ui.unit.Dp

data class TextOnlyModel(
    val height: Dp,
    val postId: Long,
    val text: String,
    val readMoreText: String,
)
