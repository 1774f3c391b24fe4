/*
 * Carries the outcome of sending an inbox message between screens as Intent extras. putInto writes
 * each field under a private key and fromIntent reads the same keys back, so the two must stay in
 * step.
 */
package com.aa.swipe.v3.inbox.presentation

import android.content.Intent

data class InboxSendResult(
    val userId: String,
    val preview: String,
    val timestamp: Long,
    val messageId: Int?,
) {
    companion object {
        private const val EXTRA_USER_ID = "extra_inbox_send_user_id"
        private const val EXTRA_PREVIEW = "extra_inbox_send_preview"
        private const val EXTRA_TIMESTAMP = "extra_inbox_send_timestamp"
        private const val EXTRA_MESSAGE_ID = "extra_inbox_send_message_id"
        /**
         * Default read back when the message-id extra is absent, which fromIntent maps to null; an
         * id equal to Int.MIN_VALUE also reads back as null.
         */
        private const val NO_MESSAGE_ID = Int.MIN_VALUE

        fun fromIntent(intent: Intent?): InboxSendResult? {
            if (intent == null) return null
            // A missing user id or preview makes the whole result null rather than partly filled.
            val userId = intent.getStringExtra(EXTRA_USER_ID) ?: return null
            val preview = intent.getStringExtra(EXTRA_PREVIEW) ?: return null
            // An absent timestamp becomes 0.
            val timestamp = intent.getLongExtra(EXTRA_TIMESTAMP, 0L)
            val messageIdRaw = intent.getIntExtra(EXTRA_MESSAGE_ID, NO_MESSAGE_ID)
            return InboxSendResult(
                userId = userId,
                preview = preview,
                timestamp = timestamp,
                messageId = messageIdRaw.takeUnless { it == NO_MESSAGE_ID },
            )
        }

        fun putInto(intent: Intent, result: InboxSendResult): Intent =
            intent.apply {
                putExtra(EXTRA_USER_ID, result.userId)
                putExtra(EXTRA_PREVIEW, result.preview)
                putExtra(EXTRA_TIMESTAMP, result.timestamp)
                // A null messageId writes no extra, so fromIntent sees the default and returns
                // null again.
                result.messageId?.let { putExtra(EXTRA_MESSAGE_ID, it) }
            }
    }
}
