/*
 * A no-argument callback that passes the item's message text to onTitle. Any item that is not a
 * MessageItem throws ClassCastException.
 */
package app.messages.ui

class TitleNotifier(
    private val onTitle: (String) -> Unit,
    private val item: MessageListItem
) : () -> Unit {
    private fun notifyTitle() {
        val message = (item.item as TimelineItem.MessageItem).message
        onTitle(message.text)
    }

    override fun invoke() {
        notifyTitle()
    }
}
