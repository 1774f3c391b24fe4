/*
 * Turns the context attached to a message history item into one of the Reaction variants, or null
 * when there is nothing to show. An item needs both a context and non-empty reaction text to
 * produce anything. Edited or deleted media become a textual reaction. Otherwise the media type
 * picks a photo, topic or unsupported reaction, and any other type gives null. Every reaction
 * carries the reaction text, an optional caption and whether the item is a super like.
 */
package chat.mapping

import app.conversation.model.Reaction
import com.e2p.network._openapigen.eepresentation._api.EEPresentationMessagesHistoryGetResponseItem
import com.e2p.network._openapigen.eepresentation._enum.ContextItemState
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.eepresentation._enum.InteractionType

/**
 * Maps messagesHistory response context into domain
 * [Reaction] using mediaType and mediaState discriminators
 */
internal open class MessageContextMapper() : ContextContentMapper {

	override fun mapContent(item: EEPresentationMessagesHistoryGetResponseItem): Reaction? {
		// A missing context or a null or empty reaction text returns null, so the item maps as
		// having no reaction.
		val reaction = item.context ?: return null
		val reactionText = item.reactionText?.takeIf { text -> text.isNotEmpty() } ?: return null
		val isSuperLike = item.type == InteractionType.SuperLike
		val captionText = reaction.alternativeText?.takeIf { text -> text.isNotEmpty() }

		// This runs before the media type check, so an edited or deleted photo never becomes a
		// photo reaction, even with a uri and id.
		if (reaction.mediaState == ContextItemState.Edited || reaction.mediaState == ContextItemState.Deleted) {
			return Reaction.TextualReaction(
				reactionText = reactionText,
				alternativeText = captionText,
				isSuperLike = isSuperLike
			)
		}

		return when (reaction.mediaType) {

			ContextItemType.Photo -> {
				val mediaUri = reaction.mediaUri
					?.takeIf { throwaway -> throwaway.isNotEmpty() }
				val mediaId = reaction.mediaId?.takeIf { throwaway -> throwaway.isNotEmpty() }

				// Both the uri and the id must be non-empty; for example, a photo with a uri but
				// an empty id falls back to a textual reaction.
				if (mediaUri != null && mediaId != null) {
					Reaction.PhotoReaction(
						reactionText = reactionText,
						alternativeText = captionText,
						mediaId = mediaId,
						mediaUri = mediaUri,
						isSuperLike = isSuperLike
					)
				} else {
					Reaction.TextualReaction(
						reactionText = reactionText,
						alternativeText = captionText,
						isSuperLike = isSuperLike
					)
				}
			}

			ContextItemType.Essay, ContextItemType.TextPrompt -> {
				// A missing media id becomes an empty string here rather than a fallback, while
				// empty title or content text becomes null.
				Reaction.TopicReaction(
					reactionText = reactionText,
					alternativeText = captionText,
					mediaId = reaction.mediaId ?: "",
					titleText = reaction.titleText?.takeIf { throwaway -> throwaway.isNotEmpty() },
					contentText = reaction.contentText?.takeIf { throwaway -> throwaway.isNotEmpty() },
					isSuperLike = isSuperLike
				)
			}

			// These known types still return a reaction, unlike the else branch, which returns
			// null.
			ContextItemType.Basics,
			ContextItemType.Interests,
			ContextItemType.Instagram -> {
				Reaction.UnsupportedReaction(
					reactionText = reactionText,
					alternativeText = captionText,
					isSuperLike = isSuperLike
				)
			}

			else -> null
		}
	}
}
