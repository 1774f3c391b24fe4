/*
 * Builds a chat message whose text is one broadcast tip string picked at random from resources.
 */
package io.wondrous.sns

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.aa.swipe.R
import io.wondrous.sns.data.model.broadcast.chat.ChatMessage

/**
 * A chat message holding a broadcast tip picked at random.
 */
class ChatTipChatMessage @VisibleForTesting internal constructor(override val message: String?) :
    ChatMessage {

    companion object {

        private val basicTips = intArrayOf(
            R.string.sns_broadcast_tip_1,
            R.string.sns_broadcast_tip_2,
            R.string.sns_broadcast_tip_3,
            R.string.sns_broadcast_tip_4
        )

        /**
         * Holds the four basic tips plus two more, which are offered only when gifts are enabled.
         */
        private val giftTips = intArrayOf(
            R.string.sns_broadcast_tip_1,
            R.string.sns_broadcast_tip_2,
            R.string.sns_broadcast_tip_3,
            R.string.sns_broadcast_tip_4,
            R.string.sns_broadcast_tip_5,
            R.string.sns_broadcast_tip_6
        )

        @JvmStatic
        fun createRandomTip(res: Resources, withGifts: Boolean): ChatMessage {
            val possibleMessages = if (withGifts) {
                giftTips
            } else {
                basicTips
            }
            // Uniform pick via Kotlin's random(): each tip has a one-in-six chance with gifts and
            // a one-in-four chance without.
            val messageTextRes = possibleMessages.random()
            val messageText = res.getString(messageTextRes)
            return ChatTipChatMessage(messageText)
        }
    }

    /**
     * Shows the tip text, falling back to the default object description when the text is null.
     */
    override fun toString(): String {
        return message ?: super.toString()
    }
}
