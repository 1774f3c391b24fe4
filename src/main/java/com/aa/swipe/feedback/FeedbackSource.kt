/*
 * Describes where a feedback prompt request comes from. Each source supplies a settings key and an
 * eligibility flag, and SwipeFeedbackPresenter checks that flag before anything else.
 */
package com.aa.swipe.feedback

import com.aa.swipe.model.Message

sealed class FeedbackSource {
    abstract val key: String
    abstract val isEligible: Boolean

    class Messages(private val latestMessage: Message?, private val previousMessage: Message?) : FeedbackSource() {
        override val key: String
            get() = MESSAGES_FEEDBACK_SOURCE

        /**
         * Eligible only when both messages exist, the latest is outbound and the one before it is
         * not, for example a received message followed by a sent reply.
         */
        override val isEligible: Boolean
            get() = latestMessage != null && previousMessage != null && latestMessage.isOutbound && !previousMessage.isOutbound
    }

    class SWLY(private val isEliteMember: Boolean) : FeedbackSource() {
        override val key: String
            get() = SWLY_FEEDBACK_SOURCE

        override val isEligible: Boolean
            get() = isEliteMember
    }

    /**
     * Always eligible, so only the stored next-ask time limits prompts from this source.
     */
    object MutualMatch : FeedbackSource() {
        override val key: String
            get() = MUTUAL_MATCH_FEEDBACK_SOURCE

        override val isEligible: Boolean
            get() = true
    }

    companion object {
        private const val MESSAGES_FEEDBACK_SOURCE = "MessagesFeedbackSource"
        private const val SWLY_FEEDBACK_SOURCE = "SWLYFeedbackSource"
        private const val MUTUAL_MATCH_FEEDBACK_SOURCE = "MMFeedbackSource"
    }
}
