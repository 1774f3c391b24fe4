/*
 * A no-argument callback that passes the item's message text to onValue. Any item that is not a
 * MessageItem throws ClassCastException.
 */
package app.messages.ui

class ValueNotifier(
    private val onValue: (String) -> Unit,
    private val item: MessageListItem
) : () -> Unit {
    private fun notifyValue() {
        val message = (item.item as TimelineItem.MessageItem).message
        onValue(message.text)
    }

    override fun invoke() {
        notifyValue()
    }
}
