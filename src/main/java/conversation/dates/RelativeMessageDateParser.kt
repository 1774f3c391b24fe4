package conversation.dates

import android.content.Context
import androidx.annotation.StringRes
import com.aa.swipe.R
import com.aa.swipe.core.SwipeApplication
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * This date parser is a bit more complex than the sent date parser and will allow for more detailed
 * formatting of the date based on if the message has been read.
 *
 *
 * The rules for formatting dates are as follows.
 *
 *
 * If the message has been read...
 *
 *
 * "Read a few seconds ago" if < 1 min ago
 * "Read 3 minutes ago" if < 1 hour ago
 * "Read 10 hours ago" if < 1 day
 * "Read March 20" if < 1 year
 * "Read March 2022" if >= 1 year ago date
 *
 *
 * If the message has not been read
 *
 *
 * "Sent a few seconds ago" if < 1 min ago
 * "Sent 3 minutes ago" if < 1 hour ago
 * "Sent 10 hours ago" if < 1 day
 * "Sent March 20" if < 1 year
 * "Sent March 2022" if >= 1 year ago date
 *
 *
 * @param appConfiguration The app configuration is injected so that we can check if this formatter
 * is enabled
 * @param baseConversationMessageDateParser The parser in the chain of responsibility to call if
 * this parser does not apply.
 */
class RelativeMessageDateParser(
    private val context: Context,
    private val appConfiguration: AppPreferences,
    private val memberManager: MemberBalanceManager,
    baseConversationMessageDateParser: MessageDateParser
) : MessageDateParser(baseConversationMessageDateParser) {
    /**
     * Depends only on the relative dates setting, so with it on, every message is handled here and
     * the base parser is never reached.
     */
    override fun appliesTo(currentMessageIndex: Int, messages: MutableList<Message>, message: Message): Boolean {
        return appConfiguration.relativeMessageDatesEnabled().value
    }

    override fun format(currentMessageIndex: Int, messages: MutableList<Message>, message: Message): String {
        // Only the last message in a run of the same direction gets a label. For example, three
        // sent messages in a row label only the third. The last index in the list never returns
        // here.
        if (currentMessageIndex < messages.size - 1 && messages[currentMessageIndex + 1].direction == message.direction) return ""

        // Without any date, sent messages still show the plain "sent" label.
        val dateToParse = (message.recipientReadDate?.takeIf { shouldShowReadReceipt(message) }
            ?: message.sentDate) ?: return if (isSent(message)) {
            context.getString(R.string.sent)
        } else {
            ""
        }

        val currentTime = Date().time
        val msgTime = dateToParse.time
        // A date in the future gives a negative difference and lands in the "few seconds" branch.
        val time = currentTime - msgTime

        var dateString: String? =
            statusPrefix(message, R.string.sent, R.string.read)

        if (time < MINUTE) {
            dateString =
                dateString + SwipeApplication.instance().applicationContext.getString(R.string.a_few_sec_ago)
        } else if (time < HOUR) {
            // The minute count picks the plural form and fills in the number. For example, 150000
            // ms gives 2 minutes.
            dateString += context.resources.getQuantityString(
                R.plurals.x_minutes_ago,
                TimeUnit.MILLISECONDS.toMinutes(time).toInt(),
                TimeUnit.MILLISECONDS.toMinutes(time)
            )
        } else if (time < DAY) {
            dateString += context.resources.getQuantityString(
                R.plurals.x_hours_ago,
                TimeUnit.MILLISECONDS.toHours(time).toInt(),
                TimeUnit.MILLISECONDS.toHours(time)
            )
        } else if (time < YEAR) {
            // From one day on, the prefix is replaced with the date-specific sent or read string
            // instead of being appended to.
            dateString =
                statusPrefix(message, R.string.sent_date, R.string.read_date) + DAY_MONTH_FMT.format(
                    dateToParse
                )
        } else {
            dateString =
                statusPrefix(message, R.string.sent_month_year, R.string.read_month_year) +
                        MONTH_YEAR_FMT.format(dateToParse)
        }
        return dateString
    }

    fun statusPrefix(
        message: Message,
        @StringRes sentResourceId: Int,
        @StringRes readResourceId: Int
    ): String {
        // The read prefix needs a read date, the read receipt feature and a sent message. Anything
        // else reads as sent.
        return if (message.recipientReadDate != null &&
            shouldShowReadReceipt(message)
        ) {
            context.getString(readResourceId) + " "
        } else {
            context.getString(sentResourceId) + " "
        }
    }

    fun shouldShowReadReceipt(message: Message): Boolean {
        return memberManager.isFeatureEnabled(
            MemberFeature.ReadReceipt
        ) && isSent(message)
    }

    fun isSent(message: Message): Boolean {
        return message.direction == MessageDirection.Sent
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so these shared instances must be used from one
         * thread at a time. The pattern is built with the default locale when the class loads.
         */
        private val DAY_MONTH_FMT: SimpleDateFormat =
            SimpleDateFormat("MMMM d")
        private val MONTH_YEAR_FMT: SimpleDateFormat = SimpleDateFormat("MMMM yyyy")
        private const val MINUTE: Long = 60000
        private const val HOUR = MINUTE * 60
        private const val DAY = HOUR * 24
        /**
         * A year is a fixed 365 days, or 31,536,000,000 ms. Leap days are not counted.
         */
        private const val YEAR = DAY * 365
    }
}
