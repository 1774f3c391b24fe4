/*
 * Holds one conversation tip: a numeric id plus optional kind, texts and image URL.
 */
package app.conversation.model

data class ConversationTipModel(
    val tipId: Int,
    val kind: TipKind?,
    val heading: String?,
    val subHeading: String?,
    val content: String?,
    val imageUrl: String?
)
