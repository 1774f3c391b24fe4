/*
 * Maps a message status to a header icon label. A formatted read time is added only for read
 * messages that have receipts enabled and a known read date. The time comes from the injected
 * clock and formatter.
 */
package app.chat.messaging

import app.conversation.model.MessageStatus
import app.messaging.HeaderIcon
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

open class ReceiptStatusLabeler(
    private val clock: Clock,
    private val dateTimeFormatter: MessagingDateTimeFormatter,
) : ReadReceiptLabelProvider {
    override fun statusLabel(
        status: MessageStatus,
        readDate: Instant?,
        isReadReceiptEnabled: Boolean,
    ): StatusLabel =
        when (status) {
            MessageStatus.PENDING -> StatusLabel.Plain(HeaderIcon.PENDING)
            MessageStatus.SENT -> StatusLabel.Plain(HeaderIcon.SENT)
            MessageStatus.DELIVERED ->
                StatusLabel.Plain(
                    HeaderIcon.DELIVERED,
                )
            MessageStatus.FAILED -> StatusLabel.Plain(HeaderIcon.FAILED)
            MessageStatus.READ -> {
                // With receipts disabled, a read message shows the sent icon, so the read state is
                // hidden.
                if (!isReadReceiptEnabled) {
                    StatusLabel.Plain(HeaderIcon.SENT)
                } else {
                    if (readDate == null) {
                        StatusLabel.Plain(HeaderIcon.READ)
                    } else {
                        // The cutoff is strict: a read exactly 24 hours ago counts as older. For
                        // example, a read 3 hours ago uses formatDateHeader, and one 2 days ago
                        // uses formatRelativeDate.
                        val todayCutoff = clock.now() - 24.toDuration(DurationUnit.HOURS)
                        val label =
                            if (todayCutoff < readDate) {
                                dateTimeFormatter.formatDateHeader(readDate)
                            } else {
                                dateTimeFormatter.formatRelativeDate(readDate)
                            }
                        // Either formatter call may return null, and then the plain read icon
                        // without a time is used.
                        label?.let { StatusLabel.WithTime(HeaderIcon.READ_AT, it) }
                            ?: StatusLabel.Plain(HeaderIcon.READ)
                    }
                }
            }
        }
}
