/*
 * Describes a sticker tied to a profile attribute, where only the nullable selectedPosition can
 * change.
 */
package app.profile.model2

data class StickerInfo(
    val id: Int,
    val category: String,
    val profileAttributeId: Int,
    var selectedPosition: Int?,
    val title: String,
    val stickerUrl: String?,
    val headline: String,
    val body: String,
    val tags: List<String> = emptyList(),
)
