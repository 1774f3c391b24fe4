package chat.mapping

import app.conversation.model.Reaction
import com.e2p.network._openapigen.eepresentation._api.EEPresentationMessagesHistoryGetResponseItem

/**
 * Maps messagesHistory response items into domain
 * [Reaction] for rendering in the chat thread.
 */
internal interface ContextContentMapper {

	/**
	 * Maps network API model item into domain model.
	 */
	fun mapContent(
		item: EEPresentationMessagesHistoryGetResponseItem
	): Reaction?
}
