/*
 * Wraps one conversation Message for data-binding views, exposing its flags, text and sent time,
 * and caching four display values: background drawable, header text, intent label and wave icon.
 * The init block runs updateMatchedState once, so the cached values reflect the message and the
 * social search mode as they were at construction. If search modes change later, the caller must
 * call updateMatchedState again, and since it calls no notify method, bound views will not refresh
 * on their own.
 */
package com.aa.swipe.conversation.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.aa.swipe.network.domains.interactions.model.ReactionContext
import com.aa.swipe.swiper.toggle.model.SearchMode
import conversation.dates.MessageDateParser
import androidx.databinding.BaseObservable
import java.util.Date

class MessageItemViewModel(
    private val message: Message,
    private val context: Context,
    private val appConfiguration: AppPreferences,
    private val messageDateParser: MessageDateParser,
) : BaseObservable() {
    private var messageBackgroundRes: Drawable? = null
    private var matchedText = ""
    private var matchedDatingType = ""
    private var matchedWaveRes = 0

    init {
        updateMatchedState()
    }

    fun hasMessage(): Boolean {
        return message.message != null
    }

    fun hasLikeReaction(): Boolean {
        // A like reaction needs both a reaction context and the isLikeMessage flag.
        return getReactionContext() != null && message.isLikeMessage
    }

    fun shouldShowVibes(): Boolean {
        return message.showVibes
    }

    fun shouldShowReadReceipt(): Boolean {
        return message.showReadReceiptIcon
    }

    fun isSuperLike(): Boolean {
        return message.isSuperLike
    }

    fun getMessageDateText(
        currentMessageIndex: Int,
        messages: List<Message>,
    ): String {
        // The date label can depend on neighbouring messages, so the caller passes this message's
        // index and the full list, and the parser does the formatting.
        return messageDateParser.formatDate(currentMessageIndex, messages, message)
    }

    fun getSentTimeMillis(): Long {
        // A null sentDate falls back to the current time, so an undated message reads as sent just
        // now.
        return message.sentDate?.time ?: Date().time
    }

    fun getMatchedDatingType(): String {
        return matchedDatingType
    }

    fun getMatchedText(): String {
        return matchedText
    }

    fun getMatchedWaveRes(): Int {
        return matchedWaveRes
    }

    fun getMessageBackgroundRes(): Drawable? {
        return messageBackgroundRes
    }

    fun getMessageText(): String {
        // Null text becomes an empty string; use hasMessage to tell a missing message from an
        // empty one.
        return message.message ?: ""
    }

    fun isSentByMe(): Boolean {
        return message.direction == MessageDirection.Sent
    }

    fun getReactionContext(): ReactionContext? {
        return message.reactionContext
    }

    fun getReactionTypeId(): Int? {
        return message.reactionTypeId
    }

    fun updateMatchedState() {
        // The social search mode only affects the background of messages that were not received.
        val isSocialEnabled = appConfiguration.searchModes().value.contains(SearchMode.Social)

        val isReceived = message.direction == MessageDirection.Received
        val isSent = message.direction == MessageDirection.Sent
        val isDating = message.interactionIntent == SearchMode.Dating.value
        val isSocial = message.interactionIntent == SearchMode.Social.value
        // A reactionTypeId of 0 counts as no reaction, the same as null.
        val hasReaction = message.reactionContext != null && message.reactionTypeId != null && message.reactionTypeId != 0

        // The first matching branch wins. A received mutual dating message gets the heart
        // background, and any other received message gets the all background. Every non-received
        // message gets the social background if social mode is on, otherwise the flush one.
        messageBackgroundRes =
            when {
                message.isMutual && isReceived && isDating -> context.getDrawable(R.drawable.message_match_background_heart)
                isReceived -> context.getDrawable(R.drawable.message_match_background_all)
                isSocialEnabled -> context.getDrawable(R.drawable.message_match_background_social)
                else -> context.getDrawable(R.drawable.message_match_background_flush)
            }

        // Mutual plus same-signal wins whatever the direction. Example: a sent, non-mutual message
        // with reactionTypeId 3 and a reaction context falls to the third branch, which formats
        // conversationUsername into the sent-with-reaction string.
        matchedText =
            when {
                message.isMutual && message.isSameSignal && hasReaction -> context.getString(R.string.says_match_mutual_message_with_reaction)
                message.isMutual && message.isSameSignal -> context.getString(R.string.says_match_mutual_message)
                isSent && hasReaction -> context.getString(R.string.sent_to_person_with_reaction, message.conversationUsername)
                isSent -> context.getString(R.string.sent_to_person, message.conversationUsername)
                hasReaction -> context.getString(R.string.says_person_with_reaction, message.conversationUsername)
                else -> context.getString(R.string.person_says, message.conversationUsername)
            }

        // Any intent other than the social value, including null or unknown ones, is labelled as
        // dating.
        matchedDatingType =
            context.getString(if (isSocial) SearchMode.Social.friendlyNameRes else SearchMode.Dating.friendlyNameRes)

        // A reaction wins over intent, so a social message with a reaction still gets the heart
        // wave.
        matchedWaveRes =
            when {
                hasReaction -> R.drawable.button_little_heart_wave_message
                isSocial -> R.drawable.match_social_wave
                message.isMutual -> R.drawable.match_wave_drawable
                else -> R.drawable.match_unmatched_wave
            }
    }
}
