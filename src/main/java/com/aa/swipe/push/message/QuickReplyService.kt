/*
 * Sends the text typed into a notification's inline reply field as a message to the user named in
 * the intent. The companion builds the notification action: a RemoteInput stored under
 * QUICK_REPLY_KEY_TEXT_REPLY and a broadcast PendingIntent to QuickReplyReceiver carrying user id,
 * name, image URL, push type id and tracking id extras. enqueueWork hands such an intent to this
 * JobIntentService. onHandleWork, for the quick-reply action only, reads the typed text and sends
 * it on the IO scope. It then passes the outcome to the handler registered for the intent's push
 * type: onQuickReplySuccess on success, or onError with a PushMessage rebuilt from the extras.
 */
package com.aa.swipe.push.message

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.R
import com.aa.swipe.model.EventOrigin
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.service.InteractionsService
import com.aa.swipe.push.PushHandlerRegistry
import com.aa.swipe.push.PushType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import javax.inject.Inject

class QuickReplyService : QuickReplyServiceBase() {
    @Inject
    lateinit var service: InteractionsService

    @Inject
    lateinit var scopeManager: CoroutineScopeProvider

    @SuppressLint("CheckResult")
    override fun onHandleWork(intent: Intent) {
        // Intents with any other action are ignored, so every reply intent must carry
        // QUICK_REPLY_ACTION, as both companion builders set it.
        if (QUICK_REPLY_ACTION == intent.action) {
            val messageReply = getReplyText(intent)
            val userId = getUserId(intent)

            Logger.error("SwipeApplication", "Message Reply: $messageReply")

            // Missing reply text becomes an empty string, which is still sent; the returned Job is
            // not kept.
            launchSendReply(intent, userId, messageReply?.toString() ?: "")
        }
    }

    /**
     * getResultsFromIntent yields null when the intent holds no RemoteInput results, and this
     * method then returns null.
     */
    private fun getReplyText(intent: Intent): CharSequence? {
        // Get results of RemoteInput
        val remoteInput = RemoteInput.getResultsFromIntent(intent)
        // Get the UserReply
        return remoteInput?.getCharSequence(QUICK_REPLY_KEY_TEXT_REPLY)
    }

    /**
     * Falls back to PushType.DEFAULT when fromValue returns null, including when the extra is
     * absent and "" is looked up, or when the type id is unrecognised.
     */
    private fun getPushType(intent: Intent): PushType {
        val type = intent.getStringExtra(QUICK_REPLY_KEY_TYPE)
        return PushType.fromValue(type ?: "") ?: PushType.DEFAULT
    }

    /**
     * An absent extra yields "", which launchSendReply then uses as the recipient id.
     */
    private fun getUserId(intent: Intent): String {
        return intent.getStringExtra(QUICK_REPLY_KEY_USER_ID) ?: ""
    }

    /**
     * The error path reached from launchSendReply: it rebuilds a message push from the intent's
     * extras so the handler can report the failure against that sender; a null errorMessage is
     * passed on as "".
     */
    private suspend fun sendReply(
        intent: Intent,
        errorMessage: String?,
    ) {
        val userId = getUserId(intent)
        val matchName = intent.getStringExtra(QUICK_REPLY_KEY_NAME)
        val matchImageUrl = intent.getStringExtra(QUICK_REPLY_KEY_IMAGE_URL)
        val trackingId = intent.getStringExtra(QUICK_REPLY_TRACKING_ID)

        val pushType = getPushType(intent)
        // Uses the same lookup as launchSendReply, so both paths go to the handler for the same
        // push type.
        val handler = PushHandlerRegistry.getHandler(pushType)

        handler.onError(
            this,
            errorMessage.orEmpty(),
            PushMessage(
                data =
                    PushMessageData(
                        notificationTypeId = applicationContext.getString(R.string.qt_push_type_message),
                        senderUserId = userId,
                        contentTitle = matchName,
                        imageUrl = matchImageUrl,
                        trackingId = trackingId,
                    ),
            ),
        )
    }

    private fun launchSendReply(
        intent: Intent,
        userId: String,
        messageReply: String,
    ): Job {
        // Order inside the coroutine: send first, then resolve the handler, then branch on the
        // response, so handler callbacks run on the IO scope.
        return scopeManager.ioScope.launch {
            val origin =
                EventOrigin(
                    SourceOrigin.PUSH_NOTIFICATIONS.value,
                    SourceEvent.INLINE_CLICK.value,
                )
            // The same tracking id goes out with the message and, or "" if absent, to the success
            // callback.
            val trackingId = intent.getStringExtra(QUICK_REPLY_TRACKING_ID)
            val response =
                service.sendMessage(
                    SendMessageDto(
                        recipientUserId = userId,
                        content = messageReply,
                        featureOrigin = MessageOriginType.Default,
                        messageType = MessageType.Message,
                        deleteReceivedLike = false,
                        useFreeMessage = false,
                        trackingId = trackingId,
                        contextTrackingId = "",
                    ),
                )
            val pushType = getPushType(intent)
            val handler = PushHandlerRegistry.getHandler(pushType)
            val match = response.data

            // Success needs both a successful response and non-null data; a successful response
            // with null data still takes the error path, with response.message as the error text.
            if (response.isSuccessful && match != null) {
                handler.onQuickReplySuccess(
                    this@QuickReplyService,
                    Conversation(
                        userId = userId,
                        pageIndex = 0,
                        pageSize = 1,
                    ),
                    trackingId ?: "",
                )
            } else {
                sendReply(intent, response.message)
            }
        }
    }

    companion object {
        private val TAG = QuickReplyService::class.java.name

        // QUICK REPLY PARAMETERS
        const val QUICK_REPLY_ACTION: String = "quickReplyAction"
        /**
         * The builders register the RemoteInput under this key and getReplyText reads it back, so
         * the two must match.
         */
        const val QUICK_REPLY_KEY_TEXT_REPLY: String = "key_text_reply"
        const val QUICK_REPLY_KEY_USER_ID: String = "keyUserIdQuickReply"
        const val QUICK_REPLY_KEY_NAME: String = "keyNameQuickReply"
        const val QUICK_REPLY_KEY_IMAGE_URL: String = "keyImageUrlQuickReply"
        const val QUICK_REPLY_KEY_TYPE: String = "keyPushTypeQuickReply"
        const val QUICK_REPLY_TRACKING_ID = "keyTrackingId"

        /**
         * JobIntentService expects one fixed job id for all work enqueued for a given service
         * class.
         */
        private const val JOB_ID = 6543

        /**
         * Every extra is read from metadata.data; if that is null, all of them are stored as null,
         * and the service then reads the user id as "".
         */
        @JvmStatic
        fun buildReplyAction(
            context: Context?,
            prompt: String?,
            type: PushType,
            metadata: PushMessage,
        ): NotificationCompat.Action {
            val remoteInput =
                RemoteInput.Builder(QUICK_REPLY_KEY_TEXT_REPLY)
                    .setLabel(prompt)
                    .build()

            val replyIntent =
                Intent(context, QuickReplyReceiver::class.java).apply {
                    action = QUICK_REPLY_ACTION
                    putExtra(QUICK_REPLY_KEY_USER_ID, metadata.data?.senderUserId)
                    putExtra(QUICK_REPLY_KEY_NAME, metadata.data?.contentTitle)
                    putExtra(QUICK_REPLY_KEY_IMAGE_URL, metadata.data?.imageUrl)
                    putExtra(QUICK_REPLY_KEY_TYPE, type.typeId)
                    putExtra(QUICK_REPLY_TRACKING_ID, metadata.data?.trackingId)
                }

            // PendingIntent to track action with system
            val replyPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt(),
                    replyIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API 31 a PendingIntent must declare its mutability, and it must be
                        // mutable so the system can add the typed RemoteInput results. The request
                        // code (current millis truncated to Int) keeps each notification's
                        // PendingIntent distinct, and FLAG_CANCEL_CURRENT replaces any equal one.
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    },
                )

            // The prompt serves as both the action title and the input label; addRemoteInput is
            // what turns the button into an inline text field.
            return NotificationCompat.Action.Builder(
                R.drawable.pn_ic_animated_reply,
                prompt,
                replyPendingIntent,
            )
                .addRemoteInput(remoteInput)
                .build()
        }

        /**
         * [buildReplyAction] for the older [MessageMetadata]: the same extras, read from its
         * userId, name, imageUrl and trackingId.
         */
        @JvmStatic
        fun createQuickReplyAction(
            context: Context?,
            prompt: String?,
            type: PushType,
            metadata: MessageMetadata,
        ): NotificationCompat.Action {
            val remoteInput =
                RemoteInput.Builder(QUICK_REPLY_KEY_TEXT_REPLY)
                    .setLabel(prompt)
                    .build()
            val replyIntent =
                Intent(context, QuickReplyReceiver::class.java).apply {
                    action = QUICK_REPLY_ACTION
                    putExtra(QUICK_REPLY_KEY_USER_ID, metadata.userId)
                    putExtra(QUICK_REPLY_KEY_NAME, metadata.name)
                    putExtra(QUICK_REPLY_KEY_IMAGE_URL, metadata.imageUrl)
                    putExtra(QUICK_REPLY_KEY_TYPE, type.typeId)
                    putExtra(QUICK_REPLY_TRACKING_ID, metadata.trackingId)
                }
            // Same request code and flags as in buildReplyAction, for the same reasons.
            val replyPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    System.currentTimeMillis().toInt(),
                    replyIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                    } else {
                        PendingIntent.FLAG_CANCEL_CURRENT
                    },
                )
            return NotificationCompat.Action.Builder(
                R.drawable.pn_ic_animated_reply,
                prompt,
                replyPendingIntent,
            )
                .addRemoteInput(remoteInput)
                .build()
        }

        /**
         * Queues the intent under JOB_ID; onHandleWork later receives it, and only acts when its
         * action is QUICK_REPLY_ACTION.
         */
        @JvmStatic
        fun enqueueWork(
            context: Context,
            work: Intent,
        ) {
            JobIntentService.enqueueWork(context, QuickReplyService::class.java, JOB_ID, work)
        }
    }
}
