/*
 * Message text as one of the MessageItem variants, holding only a string.
 */
package chat.message

data class Action(val message: String) : MessageItem()
