package app.chat.filter

import app.collections.immutableBundleOf
import app.conversation.model.Reaction
import chat.mapping.MessageContextMapper
import com.e2p.network._openapigen.eepresentation._api.EEPresentationMessagesHistoryGetResponseItem
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.eepresentation._enum.InteractionType

/**
 * Maps backend message DTOs to domain [Reaction] objects.
 *
 * Extends the base MessageContextMapper with handling for FutureVision and
 * DordaRia contextual messages.
 */
class ContextualMessageMapper : MessageContextMapper() {
    /**
     * FutureVision and DordaRia are handled before the base mapper; any other media type, or
     * a null context, falls through to super.
     */
    override fun mapContent(message: EEPresentationMessagesHistoryGetResponseItem): Reaction? {
        val context = message.context
        if (context?.mediaType == ContextItemType.FutureVision) {
            return mapFutureVision(message)
        }
        if (context?.mediaType == ContextItemType.DordaRia) {
            // A null or empty reactionText maps the whole message to no reaction.
            val text = message.reactionText?.takeIf { it.isNotEmpty() } ?: return null
            // LikePlus is treated the same as SuperLike for this flag.
            val isSuperLike =
                message.type == InteractionType.SuperLike || message.type == InteractionType.LikePlus
            val alternative = context?.alternativeText?.takeIf { it.isNotEmpty() }

            // Without a media URI the DordaRia extras are not kept and a plain textual
            // reaction is returned.
            if (message.context?.mediaUri.isNullOrEmpty()) {
                return Reaction.Textual(
                    reactionText = text,
                    alternativeText = alternative,
                    isSuperLike = isSuperLike
                )
            }

            // Missing context fields become empty strings, so all four bundle keys are always
            // present.
            return Reaction.Custom(
                reactionText = text,
                alternativeText = alternative?.takeIf { it.isNotEmpty() },
                customType = "currently_into",
                data = immutableBundleOf(
                    "topicId" to (context?.mediaId ?: ""),
                    "title" to (context?.titleText ?: ""),
                    "body" to (context?.contentText ?: ""),
                    "mediaUri" to (context?.mediaUri ?: "")
                ),
                isSuperLike = isSuperLike
            )
        }
        // A null base result stays null; otherwise LikePlus is promoted to a super like, then
        // alternative text replaces the display text.
        return super.mapContent(message)
            ?.applyLikePlus(message.type)
            ?.withAlternativeText(context?.alternativeText)
    }

    /**
     * Maps FutureVision contextual messages.
     *
     * FutureVision messages contain:
     * - reactionText: The message text
     * - context.mediaUri: The media URI
     *
     * @param message The backend message DTO
     * @return Reaction (CustomReaction if a media URI is present, TextualReaction if text-only, or null)
     */
    private fun mapFutureVision(message: EEPresentationMessagesHistoryGetResponseItem): Reaction? {
        // Empty or missing text yields null even when a media URI is present.
        val text = message.reactionText?.takeIf { it.isNotEmpty() } ?: return null

        val isSuperLike = message.type == InteractionType.SuperLike || message.type == InteractionType.LikePlus
        val context = message.context
        val altText = context?.alternativeText?.takeIf { it.isNotEmpty() }

        // If media URI present: CustomReaction with mediaUri
        // If text-only: TextualReaction
        val mediaUri = message.context?.mediaUri ?: ""
        // Unlike DordaRia, non-empty alternative text replaces reactionText here, e.g. text
        // "hi" with alternative "hello" shows "hello".
        return if (mediaUri.isEmpty()) {
            Reaction.Textual(
                reactionText = altText ?: text,
                alternativeText = altText,
                isSuperLike = isSuperLike
            )
        } else {
            Reaction.Custom(
                reactionText = altText ?: text,
                alternativeText = altText,
                customType = "future_vision",
                data = immutableBundleOf(
                    "mediaUri" to mediaUri
                ),
                isSuperLike = isSuperLike
            )
        }
    }

    /**
     * Apply alternative text to reaction if non-empty and different from reactionText.
     *
     * If alternativeText is present, it is used as the primary display text instead of reactionText.
     *
     * @param alternativeText Optional alternative text from backend
     * @return Reaction with alternativeText applied if present
     */
    private fun Reaction.withAlternativeText(
        alternativeText: String?
    ): Reaction {
        // Returns the same instance when there is no usable alternative or it already matches the
        // current text.
        if (alternativeText.isNullOrEmpty() || alternativeText == reactionText) {
            return this
        }

        // When alternativeText is present, it becomes the primary display text
        return when (this) {
            is Reaction.Photo -> copy(reactionText = alternativeText)
            is Reaction.Topic -> copy(reactionText = alternativeText)
            is Reaction.Custom -> copy(reactionText = alternativeText)
            is Reaction.Unsupported -> copy(reactionText = alternativeText)
            is Reaction.Textual -> copy(reactionText = alternativeText)
        }
    }

    /**
     * Only LikePlus is promoted; a reaction that is already a super like, or any other type, is
     * returned unchanged.
     */
    private fun Reaction.applyLikePlus(type: InteractionType): Reaction {
        if (isSuperLike || type != InteractionType.LikePlus) return this
        return when (this) {
            is Reaction.Photo -> copy(isSuperLike = true)
            is Reaction.Topic -> copy(isSuperLike = true)
            is Reaction.Custom -> copy(isSuperLike = true)
            is Reaction.Unsupported -> copy(isSuperLike = true)
            is Reaction.Textual -> copy(isSuperLike = true)
        }
    }
}
