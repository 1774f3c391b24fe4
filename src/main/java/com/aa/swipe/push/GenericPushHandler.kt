/*
 * Turns an incoming push into a posted Android notification, or passes its metadata on to an
 * optional broadcast handler. handleMessage parses the remote data into MessageMetadata and, when
 * there is an image URL, loads the large icon before building. createNotification picks a channel
 * from the push type and attaches the tap, dismiss and quick-reply intents. It then posts the
 * group summary and hands off to postNotification. Subclasses can change the title and text
 * through getContentTitle and getContentText. Message notifications share one id and are told
 * apart by the sender user id used as the tag, so a later push with the same tag replaces the
 * earlier one.
 */
package com.aa.swipe.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.model.Conversation
import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.deepLinks.DeepLinkProvider
import com.aa.swipe.push.message.MessageMetadata
import com.aa.swipe.push.message.QuickReplyService
import com.aa.swipe.ui.ScreenUtils
import com.elvodex.util.LegacyImageUtil
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Observable

/**
 * pushType sets the extra in the dismiss intent, indicatesNewActivity marks new activity on every
 * handled message, and a null broadcastHandler turns both broadcast paths into no-ops.
 */
open class GenericPushHandler(
    private val pushType: PushType,
    private val indicatesNewActivity: Boolean,
    private val quickReplyEnabled: Boolean,
    private val broadcastHandler: BroadcastHandler?,
    private val deepLinkProvider: DeepLinkProvider
) : PushHandler {

    /**
     * When there is an image, this returns before the notification is posted, because the
     * notification is built in the subscriber.
     */
    open fun handleMessage(context: Context, remoteMessage: RemoteMessage) {
        if (indicatesNewActivity) {
            AppConfig.getActivityManager().updateNewActivityState(true)
        }

        val messageData = parseMetadata(remoteMessage)

        // isEmpty is true for both null and "", so either goes straight to createNotification; a
        // failed image load still posts the notification, without a large icon.
        if (!TextUtils.isEmpty(messageData.imageUrl)) {
            // Load the large icon in the background, then post the notification on the main thread
            loadBitmap(context, messageData.imageUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { bm -> onBitmapLoaded(context, messageData, bm) },
                    { onBitmapLoaded(context, messageData, null) }
                )
        } else {
            createNotification(context, messageData, pushType, quickReplyEnabled)
        }
    }
    /**
     * errorMessage is not used, and quick reply is always off on this path whatever
     * quickReplyEnabled says.
     */
    open fun handleError(context: Context, errorMessage: String?, metadata: MessageMetadata) {
        createNotification(context, metadata, pushType, false)
    }

    /**
     * A null remote message still broadcasts, with every metadata field null.
     */
    open fun broadcastMessage(context: Context?, remoteMessage: RemoteMessage?) {
        val metadata = parseMetadata(remoteMessage)
        broadcastHandler?.broadcastToApp(context, metadata)
    }

    /**
     * parseMetadata and handlePush always set message to null, so for their metadata this returns
     * the title.
     */
    open fun getContentText(context: Context, messageMetadata: MessageMetadata, pushType: PushType): String? {
        return messageMetadata.message?.messageContent ?: messageMetadata.title
    }

    /**
     * The title is used only when there is a message with content; for example, a null message
     * gives the app name even when the title is "Hi".
     */
    open fun getContentTitle(context: Context, messageMetadata: MessageMetadata, pushType: PushType): String? {
        messageMetadata.message?.let { message ->
            if (message.messageContent != null) {
                return messageMetadata.title
            }
        }
        return context.getString(R.string.app_name)
    }

    /**
     * The request code is the current time in milliseconds cut to an Int, so each call usually
     * gets its own PendingIntent; FLAG_CANCEL_CURRENT replaces any earlier one that has the same
     * code.
     */
    fun createDismissIntent(context: Context, trackingId: String): PendingIntent {
        val intent = Intent(context, NotificationActionReceiver::class.java)
        intent.action = "notificationDismissAction"
        intent.putExtra("notificationType", pushType.typeId)
        intent.putExtra("notificationTrackingId", trackingId)
        return PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * bt is null when the image failed to load.
     */
    private fun onBitmapLoaded(context: Context, metadata: MessageMetadata, bt: Bitmap?) {
        createNotification(context, metadata, pushType, quickReplyEnabled, bt)
    }

    /**
     * trackingId is unused; this removes the tag and id pair that postNotification uses, with the
     * conversation user's id as the tag.
     */
    open fun cancelNotification(context: Context, conversation: Conversation, trackingId: String) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(conversation.user.id, 8923847)
    }

    /**
     * The channel, deep link, title and text use the pushType argument, while the dismiss intent
     * always carries the handler's own pushType.
     */
    fun createNotification(
        context: Context,
        messageMetadata: MessageMetadata,
        pushType: PushType,
        quickReply: Boolean,
        largeIcon: Bitmap? = null
    ) {
        // For example, RATE_CARD goes to the promotion channel, the three match types go to
        // messages, the live types go to live, and every other type goes to default.
        val channelId = when (pushType) {
            PushType.RATE_CARD -> "promotionNotificationChannel"
            PushType.NEW_CONNECTION, PushType.SUPER_MATCH, PushType.INSTANT_MATCH -> "messagesNotificationChannel"
            PushType.TMG_LIVE,
            PushType.TMG_LIVE_BAN,
            PushType.TMG_LIVE_NEARBY_NEXT_DATE,
            PushType.TMG_LIVE_FAVORITE_ADDED,
            PushType.TMG_LIVE_NEXT_DATE_GAME_STARTED,
            PushType.TMG_LIVE_STREAMER_NOTIFICATION -> "liveNotificationChannel"

            else -> "defaultNotificationChannel"
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)

        // When the provider returns null, no content intent is set.
        deepLinkProvider.getPendingIntent(context, pushType, messageMetadata)?.let {
            notificationBuilder.setContentIntent(it)
        }

        // A missing tracking id is sent to the dismiss intent as an empty string.
        notificationBuilder.setDeleteIntent(createDismissIntent(context, messageMetadata.trackingId?: ""))

        largeIcon?.let {
            notificationBuilder.setLargeIcon(it)
        }

        notificationBuilder.setAutoCancel(true)
        // The color tints the small icon and the accent of the notification.
        notificationBuilder.color = androidx.core.content.ContextCompat.getColor(context, R.color.pushNotificationTitleColor)
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL)

        val contentTitle = getContentTitle(context, messageMetadata, pushType)
        notificationBuilder.setContentTitle(contentTitle)

        val contentText = getContentText(context, messageMetadata, pushType)
        notificationBuilder.setContentText(contentText)

        // The same text is shown expanded, so long messages are not cut to one line.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(contentText)
        notificationBuilder.setStyle(bigTextStyle)

        // This key matches the summary built in buildSummaryNotification, which bundles the
        // notifications together.
        notificationBuilder.setGroup("messageNotificationGroupKey")
        // The sound URI is built from the package name and the raw resource id; from API 26 on,
        // the channel's sound setting governs instead.
        notificationBuilder.setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.positive_notification_sound_v2))
        // Quick Reply
        if (quickReply && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Inline reply actions need API 24 (N) or later, and the action is always built as
            // NEW_CONNECTION whatever the actual push type is.
            val replyLabel = context.getString(R.string.notification_send_a_message)
            notificationBuilder.addAction(
                QuickReplyService.createQuickReplyAction(
                    context,
                    replyLabel,
                    PushType.NEW_CONNECTION,
                    messageMetadata
                )
            )
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The summary is posted again before every message under its own fixed id, so it replaces
        // itself rather than stacking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationManager.notify(
                8923846,
                buildSummaryNotification(
                    context
                )
            )
        }
        // This must come after every builder setting, because postNotification builds the
        // notification from the builder.
        postNotification(notificationManager, messageMetadata, notificationBuilder)
    }

    /**
     * A null userId posts without a tag, so all tagless messages share one slot and replace each
     * other.
     */
    open fun postNotification(
        notificationManager: NotificationManager,
        messageMetadata: MessageMetadata,
        notificationBuilder: NotificationCompat.Builder
    ) {
        notificationManager.notify(
            messageMetadata.userId,
            8923847,
            notificationBuilder.build()
        )
    }

    override fun handleIntent(context: Context, intent: Intent?) {
        // no op
    }

    /**
     * A push already parsed into a [PushMessage] goes to the broadcast handler, as
     * [broadcastMessage] does for a remote message. Without a broadcast handler nothing happens.
     */
    override fun handlePush(context: Context?, message: PushMessage) {
        // When data is null every field is null; message, appPackage, appUrl and
        // senderPublicUserId are null in every case.
        val data = message.data
        broadcastHandler?.broadcastToApp(
            context,
            MessageMetadata(
                name = data?.senderHandle,
                title = data?.contentTitle,
                body = data?.message,
                userId = data?.senderUserId,
                imageUrl = data?.imageUrl,
                message = null,
                trackingId = data?.trackingId,
                url = data?.externalUrl,
                appPackage = null,
                appUrl = null,
                rateCardType = data?.rateCardType,
                screen = data?.deepLinkAction,
                senderPublicUserId = null
            )
        )
    }

    /**
     * Reads the metadata from the remote message's data under the same keys PushHandler2.parseMessage
     * uses. A null message gives metadata with every field null.
     */
    open fun parseMetadata(remoteMessage: RemoteMessage?): MessageMetadata {
        val data = remoteMessage?.data ?: emptyMap()
        return MessageMetadata(
            name = data[PushHandler2.KEY_SENDER_HANDLE],
            title = data[PushHandler2.KEY_CONTENT_TITLE],
            body = data[PushHandler2.KEY_MESSAGE],
            userId = data[PushHandler2.KEY_ENCRYPTED_SENDER_USER_ID],
            imageUrl = data[PushHandler2.KEY_IMAGE_URL],
            message = null,
            trackingId = data[PushHandler2.KEY_TRACKING_ID],
            url = data[PushHandler2.KEY_EXTERNAL_URL],
            appPackage = data[KEY_APP_PACKAGE],
            appUrl = data[KEY_APP_URL],
            rateCardType = data[PushHandler2.KEY_RATE_CARD_TYPE],
            screen = data[PushHandler2.KEY_DEEP_LINK],
            senderPublicUserId = data[PushHandler2.KEY_SENDER_ID]
        )
    }

    /**
     * Loads the large icon square at half the screen width, the size PushHandler2.loadThumbnail
     * asks for.
     */
    fun loadBitmap(context: Context, url: String?): Observable<Bitmap> =
        LegacyImageUtil.loadBitmap(
            context.contentResolver,
            LegacyImageUtil.getFullUrl(url),
            ScreenUtils.getScreenWidth(context) / 2
        )

    /**
     * The silent group summary the message notifications are bundled under.
     */
    fun buildSummaryNotification(context: Context): Notification =
        NotificationCompat.Builder(context, "defaultNotificationChannel")
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setColor(androidx.core.content.ContextCompat.getColor(context, R.color.pushNotificationTitleColor))
            .setSilent(true)
            .setGroup("messageNotificationGroupKey")
            .setGroupSummary(true)
            .build()

    /**
     * These two keys are read only by this class; all other metadata keys come from PushHandler2.
     */
    companion object {
        private const val KEY_APP_PACKAGE = "app_package"
        private const val KEY_APP_URL = "app_url"
    }
}
