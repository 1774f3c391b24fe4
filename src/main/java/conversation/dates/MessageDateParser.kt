package conversation.dates

import com.aa.swipe.network.domains.interactions.model.Message

/**
 * Class to allow for easy chain of responsibility to parse the date of a message, the check to see
 * if this parser applies to the message is done in the function [MessageDateParser.appliesTo]
 *
 *
 * @param baseParser after check to see if [MessageDateParser.appliesTo] is true then defer to
 * base parser
 */
abstract class MessageDateParser(private val baseParser: MessageDateParser?) {
    /**
     * This function should a boolean indicating if this parser knows how to parse the message,
     * otherwise it should defer to its parent parser
     *
     * @param message The message that is being parsed
     * @return boolean indicating if this class needs to parse the message
     */
    abstract fun appliesTo(currentMessageIndex:Int, messages: MutableList<Message>, message: Message): Boolean

    /**
     * This function will return a formatted date for the message, if this parser does not apply to
     * the message then it will defer to its parent
     *
     * @param message The message that is being parsed
     * @return A formatted date string
     */
    fun formatDate(currentMessageIndex:Int, messages: MutableList<Message>, message: Message): String {
        // appliesTo and format get the same arguments, so format may assume its own appliesTo
        // check held.
        return if (appliesTo(currentMessageIndex, messages, message)) {
            format(currentMessageIndex, messages, message)
        } else {
            // If no parser in the chain applies, the result is an empty string, never null.
            baseParser?.formatDate(currentMessageIndex, messages, message) ?: ""
        }
    }

    /**
     * Called only from formatDate, after appliesTo returned true for these arguments.
     */
    abstract fun format(currentMessageIndex:Int, messages: MutableList<Message>, message: Message): String
}
