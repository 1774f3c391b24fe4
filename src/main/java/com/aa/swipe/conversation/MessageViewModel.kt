/*
 * Turns one Message into display values for a message row: the outbound flag, the text with null
 * read as empty, a relative or calendar sent time, and up to three image urls pulled from the
 * text. Each property is computed on every read from the wrapped message and the current clock, so
 * nothing is cached.
 */
package com.aa.swipe.conversation

import android.util.Patterns
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.model.Message
import com.aa.swipe.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.aa.swipe.core.viewModel.BaseViewModel

class MessageViewModel(private val message: Message) : BaseViewModel() {
    fun getIsOutbound(): Boolean = message.isOutbound

    val sentTimeText: String
        get() {
            val time = message.dateSent ?: return ""
            val diff = Date().time - time.time
            // Example: a message sent 90,000 ms ago is past MINUTE (60,000) but under HOUR, so
            // toMinutes gives 1 for the minutes string; one sent three days ago uses the
            // day-and-month format. A future send date gives a negative diff and so the seconds
            // string.
            return if (diff < MINUTE) {
                SwipeApplication.getInstance().applicationContext.getString(
                    R.string.msg_sent_sec,
                )
            } else if (diff < HOUR) {
                SwipeApplication.getInstance().applicationContext.getString(
                    R.string.msg_sent_min,
                    TimeUnit.MILLISECONDS.toMinutes(diff),
                )
            } else if (diff < DAY) {
                SwipeApplication.getInstance().applicationContext.getString(
                    R.string.msg_sent_hr,
                    TimeUnit.MILLISECONDS.toHours(diff),
                )
            } else if (diff < YEAR) {
                DAY_MONTH_FMT.format(time)
            } else {
                MONTH_YEAR_FMT.format(time)
            }
        }

    val messageText: String
        get() = message.messageContent ?: ""

    val validImageUrls: List<String>
        get() {
            val results: MutableList<String> = ArrayList()
            if (messageText.isNotEmpty()) {
                // Every web url in the text is checked. The query is cut off only for the
                // extension test, and the full url with its query is what gets kept.
                val m = Patterns.WEB_URL.matcher(messageText)
                while (m.find()) {
                    var url = m.group()
                    val urlWithoutParams =
                        if (url.indexOf("?") > 0) {
                            url.substring(
                                0,
                                url.indexOf("?"),
                            )
                        } else {
                            url
                        }
                    for (str in VALID_FORMATS) {
                        // Example: a match ending "/photo.JPG?w=2" is trimmed to "/photo.JPG",
                        // lowercased, and matches ".jpg", so the url with "?w=2" is added.
                        if (urlWithoutParams.lowercase(Locale.getDefault()).endsWith(
                                str.lowercase(
                                    Locale.getDefault(),
                                ),
                            )
                        ) {
                            results.add(url)
                            break
                        }
                    }
                    // At most three image urls are collected
                    if (results.size == 3) {
                        return results
                    }
                }
            }
            return results
        }

    companion object {
        /**
         * Matched as suffixes, so a url with a fragment after the extension is not accepted.
         */
        private val VALID_FORMATS =
            arrayOf(".png", ".jpg", ".jpeg", ".gif")

        // Ex: "March 1"
        private val DAY_MONTH_FMT =
            SimpleDateFormat("MMMM d")

        // Ex: "March 2016"
        private val MONTH_YEAR_FMT =
            SimpleDateFormat("MMMM yyyy")

        private const val MINUTE: Long = 1000 * 60
        private const val HOUR = MINUTE * 60
        private const val DAY = HOUR * 24
        /**
         * YEAR is a fixed 365 days (31,536,000,000 ms); anything at least that old shows month and
         * year.
         */
        private const val YEAR = DAY * 365
    }
}
