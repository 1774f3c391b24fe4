/*
 * Declares the banner operations: set the visible conversation, dismiss, and handle a tap.
 */
package notification.banner

interface BannerActions {
    fun setConversationId(conversationId: String?)
    fun dismiss()
    fun onTapped()
}
