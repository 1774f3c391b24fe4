/*
 * Turns a received push into a posted Android notification and keeps it in step with later
 * actions. handleMessage may bump the unread-match count, parses the payload, optionally loads a
 * thumbnail, then calls createNotification, which picks a channel, attaches the content, dismiss
 * and quick-reply intents, and posts the result through NotificationClient. onError reuses
 * createNotification without quick reply, and onQuickReplySuccess cancels the notification under
 * the same id that showNotification posts with. Title and text come from open methods, so
 * subclasses can change the wording without touching the build steps.
 */
package com.aa.swipe.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.aa.swipe.model.PushMessage
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.deepLinks.DeepLinkHandler
import com.aa.swipe.push.message.QuickReplyService
import com.google.firebase.messaging.RemoteMessage

/**
 * Default push handler for received messages.
 */
open class PushNotificationHandler(
    private val pushType: PushType,
    private val indicatesNewActivity: Boolean,
    private val quickReplyEnabled: Boolean,
    broadcastHandler: PushHandler?,
    profileService: AffinityProfileService,
    private val deepLinkProvider: DeepLinkHandler,
    private val countsProvider: AffinityCountsProvider,
    private val notifyClient: NotificationClient
) : PushHandler2(broadcastHandler, profileService) {
    override suspend fun handleMessage(context: Context, remoteMessage: RemoteMessage) {
        // The count is bumped before the payload is parsed, so it changes even if building the
        // notification fails later; for example, 3 matches without messages becomes 4.
        if (indicatesNewActivity) {
            countsProvider.updateCounts {
                it.copy(matchesWithoutMessages = it.getMatchesWithoutMessages() + 1)
            }
        }

        val messageMetadata = parseMessage(remoteMessage.data)

        // TextUtils.isEmpty treats both a null and an empty URL as no image, so the notification
        // is built without a large icon.
        if (TextUtils.isEmpty(messageMetadata.data?.imageUrl)) {
            createNotification(context, messageMetadata, pushType, quickReplyEnabled)
        } else {
            // The empty-string fallback only satisfies the nullable type, since this branch has
            // already ruled out a null or empty URL.
            val thumbnail = loadThumbnail(context, messageMetadata.data?.imageUrl ?: "")

            createNotification(context, messageMetadata, pushType, quickReplyEnabled, thumbnail)
        }
    }

    override suspend fun onError(
        context: Context,
        errorMessage: String,
        metadata: PushMessage
    ) {
        // The error path never offers quick reply and passes no thumbnail, so it shows a plain
        // notification from the metadata it was given.
        createNotification(context, metadata, pushType, false)
    }

    override fun onQuickReplySuccess(
        context: Context,
        conversation: Conversation,
        trackingId: String
    ) {
        // This uses the same notify id, 8923847, that showNotification posts with, tagged here by
        // the conversation's user id.
        notifyClient.cancelNotification(
            tag = conversation.userId,
            notifyId = 8923847
        )
    }

    fun createDismissIntent(
        context: Context,
        messageMetadata: PushMessage
    ): PendingIntent {
        val intent = Intent(context, NotificationActionReceiver::class.java)
        intent.action = "notificationDismissAction"
        // A push type with no type id is recorded as -1 in the dismiss extras.
        val typeId = pushType.typeId ?: -1
        intent.putExtra("notificationType", typeId)
        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)

        //we use system time as request code in order to include the extras from the messageMetadata as the action is not unique
        return PendingIntent.getBroadcast(
            context, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * Handles creating the push notification.
     * @param context application context
     * @param messageMetadata metadata from the push message
     * @param pushType type of push event
     * @param thumbnail thumbnail bitmap
     */
    suspend fun createNotification(
        context: Context,
        messageMetadata: PushMessage,
        pushType: PushType,
        quickReply: Boolean,
        thumbnail: Bitmap? = null
    ) {
        // Mutual-match pushes go to the messages channel, the five community types go to the
        // communities channel, and every other type falls back to the default channel.
        val channelId = when (pushType) {
            PushType.MUTUAL_MATCH_CONNECTION,
            PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION -> "messagesNotificationChannel"

            PushType.COMMUNITIES_MENTIONS,
            PushType.COMMUNITIES_REACTIONS,
            PushType.COMMUNITIES_DIRECT_REPLIES,
            PushType.COMMUNITIES_SPACE_ANNOUNCEMENTS,
            PushType.COMMUNITIES_SURGE -> "communitiesNotificationChannel"

            else -> "defaultNotificationChannel"
        }

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.status_bar)

        // If the deep link handler returns null, no content intent is set.
        deepLinkProvider.createPendingIntent(context, pushType, messageMetadata)?.let {
            builder.setContentIntent(it)
        }

        // A fresh dismiss intent is created for every notification, so each one carries its own
        // tracking extras.
        builder.setDeleteIntent(createDismissIntent(context, messageMetadata))
        if (thumbnail != null) {
            builder.setLargeIcon(thumbnail)
        }
        builder.setAutoCancel(true)
        builder.setColor(ContextCompat.getColor(context, R.color.primary_red))
        builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)

        // Title and text go through the open getters, so subclasses decide the wording here.
        val title = getNotificationTitle(context, messageMetadata, pushType)
        builder.setContentTitle(title)

        val text = getNotificationText(context, messageMetadata, pushType)
        builder.setContentText(text)
        // BigTextStyle repeats the same text so the full message can be read when the notification
        // is expanded.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))

        builder.setGroup("messageNotificationGroupKey")

        // The reply action is always built with the MUTUAL_MATCH_CONNECTION type, whatever
        // pushType this notification has.
        if (quickReply) {
            val quickReplyLabel = context.getString(R.string.notification_quick_reply)
            val quickReplyAction = QuickReplyService.buildReplyAction(
                context = context,
                prompt = quickReplyLabel,
                type = PushType.MUTUAL_MATCH_CONNECTION,
                messageMetadata
            )
            builder.addAction(quickReplyAction)
        }

        // Before the per-sender notification, a second notification built by buildNotification is
        // posted under the separate id 8923846.
        notifyClient.showNotification(
            notifyId = 8923846,
            notification = buildNotification(context)
        )

        showNotification(messageMetadata, builder)
    }


    /**
     * Derives the notification text from the provided push message
     */
    open fun getNotificationText(
        context: Context,
        messageMetadata: PushMessage,
        pushType: PushType
    ): String? = messageMetadata.data?.message ?: messageMetadata.data?.contentTitle

    /**
     * Derives the notification title from the provided push message.
     */
    open fun getNotificationTitle(
        context: Context,
        messageMetadata: PushMessage,
        pushType: PushType
    ): String? = messageMetadata.data?.contentTitle ?: context.getString(R.string.app_name)

    /**
     * Posts the built notification tagged with the sender's user id under id 8923847; subclasses
     * can override how it is shown.
     */
    open fun showNotification(
        messageMetadata: PushMessage,
        builder: NotificationCompat.Builder
    ) {
        notifyClient.showTaggedNotification(
            tag = messageMetadata.data?.senderUserId,
            notifyId = 8923847,
            notification = builder.build()
        )
    }
}
