package conversation.dates

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.network.domains.interactions.model.Message
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * This date parser will parse the date of a message based on when it was sent. There is a chain of
 * command that we use to determine what parser should be used to parse the date, this parser
 * will always be the last stop in the chain of responsibility, and will return true [.appliesTo]
 * This will allow the developer to pick in order which parser applies determines what should be
 * shown for the date.
 *
 *
 * The rules for formatting dates are as follows.
 *
 *
 * "a few seconds ago" if < 1 min ago
 * "3 minutes ago" if < 1 hour ago
 * "10 hours ago" if < 1 day
 * "March 20" if < 1 year
 * "March 2022" if >= 1 year ago date
 *
 */
class SentDateParser(private val context: Context) : MessageDateParser(null) {
    /**
     * Always true, so this parser ends any chain it is placed in, and any parser after it is never
     * asked.
     */
    override fun appliesTo(currentMessageIndex: Int, messages: MutableList<Message>, message: Message): Boolean {
        return true
    }

    override fun format(currentMessageIndex: Int, messages: MutableList<Message>, message: Message): String {
        // A message with no sent date gets an empty label.
        val dateToParse = message.sentDate ?: return ""
        val currentTime = Date().time
        val msgTime = dateToParse.time
        // A sent date in the future gives a negative difference, which shows as "a few seconds
        // ago".
        val time = currentTime - msgTime

        var dateString: String? = ""

        if (time < MINUTE) {
            dateString =
                SwipeApplication.instance().applicationContext.getString(R.string.a_few_sec_ago)
        } else if (time < HOUR) {
            dateString = context.resources.getQuantityString(
                R.plurals.x_minutes_ago,
                TimeUnit.MILLISECONDS.toMinutes(time).toInt(),
                TimeUnit.MILLISECONDS.toMinutes(time)
            )
        } else if (time < DAY) {
            // Hours are truncated. For example, 5,400,000 ms (90 minutes) shows as 1 hour.
            dateString = context.resources.getQuantityString(
                R.plurals.x_hours_ago,
                TimeUnit.MILLISECONDS.toHours(time).toInt(),
                TimeUnit.MILLISECONDS.toHours(time)
            )
        } else if (time < YEAR) {
            dateString = DAY_MONTH_FMT.format(dateToParse)
        } else {
            dateString = MONTH_YEAR_FMT.format(dateToParse)
        }
        return dateString
    }

    companion object {
        /**
         * SimpleDateFormat is not thread-safe, so these shared instances must be used from one
         * thread at a time.
         */
        private val DAY_MONTH_FMT: SimpleDateFormat =
            SimpleDateFormat("MMMM d")
        private val MONTH_YEAR_FMT: SimpleDateFormat = SimpleDateFormat("MMMM yyyy")
        private const val MINUTE: Long = 60000
        private const val HOUR = MINUTE * 60
        private const val DAY = HOUR * 24
        /**
         * A year is a fixed 365 days. Leap days are not counted.
         */
        private const val YEAR = DAY * 365
    }
}
