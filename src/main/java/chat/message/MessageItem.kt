/*
 * Sealed root, so when expressions over these message variants can be exhaustive.
 */
package chat.message

sealed class MessageItem
