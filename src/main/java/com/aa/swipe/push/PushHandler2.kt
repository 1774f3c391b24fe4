/*
 * Turns an incoming Firebase data message into a PushMessage and supplies the shared pieces that
 * concrete push handlers use to show it: a tap intent, a downloaded thumbnail and a silent
 * group-summary notification. processMessage runs parseMessage and passes the result to the
 * broadcast handler when one was given. How a message is displayed, and how errors are reported,
 * is left to subclasses through handleMessage and onError. The helpers read only their arguments
 * and the two constructor dependencies, so they can be called in any order.
 */
package com.aa.swipe.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.aa.swipe.R
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.SplashActivity
import com.aa.swipe.ui.ScreenUtils
import com.elvodex.util.LegacyImageUtil
import com.google.firebase.messaging.RemoteMessage
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import logging.Logger
import java.util.Locale

/**
 * broadcastHandler may be null, in which case processMessage parses the message and then does
 * nothing with it.
 */
abstract class PushHandler2(
    private val broadcastHandler: PushHandler?,
    private val profileService: AffinityProfileService
) {

    /**
     * Default implementation only logs that a subclass did not override it.
     */
    open fun onQuickReplySuccess(context: Context, conversation: Conversation, trackingId: String) {
        Logger.log("SwipeApplication", "quickReplySuccess not overriden by child")
    }

    abstract suspend fun onError(context: Context, errorMessage: String, metadata: PushMessage)

    abstract suspend fun handleMessage(context: Context, remoteMessage: RemoteMessage)

    suspend fun processMessage(context: Context, remoteMessage: RemoteMessage) {
        //parse the remote message into a PushMessage.
        val metadata = parseMessage(remoteMessage.data)
        // Parsing runs before this check, so a malformed payload is reduced to null fields even
        // when no broadcast handler exists.
        if (broadcastHandler != null) {
            broadcastHandler.handlePush(context, metadata)
        }
    }

    /**
     * Builds a tap action that opens SplashActivity on top of its declared parent stack, so Back
     * leads into the app rather than out of it.
     */
    fun buildContentIntent(context: Context): PendingIntent? {
        val intent = Intent(context, SplashActivity::class.java)
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse and refresh the same
        // PendingIntent instead of creating another. FLAG_IMMUTABLE is set because recent Android
        // versions require an explicit mutability flag. The result type is nullable, so callers
        // must handle null.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Downloads an image for a notification and returns null instead of throwing when the URL
     * cannot be loaded or the image is unusable.
     */
    suspend fun loadThumbnail(context: Context, thumbUrl: String): Bitmap? {
        try {
            val url: String = LegacyImageUtil.getFullUrl(thumbUrl)
            // Decodes the image as a square at half the screen width to limit memory: a
            // 1080-pixel-wide screen requests 540 by 540.
            val px: Int = ScreenUtils.getScreenWidth(context) / 2
            val loader = SingletonImageLoader.get(context)
            val request: ImageRequest = ImageRequest.Builder(context).data(url).size(px, px).build()
            // execute suspends until the load finishes. A failed load can still return a result
            // whose image is null, which the null check below handles.
            val result = loader.execute(request)
            val drawable = result.image
            var bitmap: Bitmap? = null
            if (drawable != null) {
                bitmap = drawable.toBitmap()
            }
            Logger.log("SwipeApplication", "$thumbUrl $url bitmap: ${bitmap == null}")
            // Rejects a missing image as well as any image with one pixel or less on either side,
            // such as a 1 by 1 result. Callers get null in both cases.
            if(bitmap == null || bitmap.width <= 1 || bitmap.height <= 1) {
                // missing or degenerate image
                return null
            } else {
                return bitmap
            }
        } catch (e: Exception) {
            Logger.logException(TAG, e, e.message ?: "")
            return null
        }
    }

    /**
     * Creates the summary notification for MESSAGE_NOTIFICATION_GROUP_KEY, under which
     * notifications that share that group key can be bundled.
     */
    fun buildNotification(context: Context?): Notification {
        // context must not be null despite the nullable parameter, because the !! throws a
        // NullPointerException. On Android 8 and later, the channel id must already exist or the
        // notification is not shown.
        val builder = NotificationCompat.Builder(context!!, "defaultNotificationChannel")
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.status)
            .setColor(ContextCompat.getColor(context, R.color.redDark))
            .setSilent(true)
            .setGroup(MESSAGE_NOTIFICATION_GROUP_KEY)
            .setGroupSummary(true)
        return builder.build()
    }

    /**
     * Copies each known key from the FCM data map into PushMessageData and the outer PushMessage.
     * A missing key, or a value that fails to convert, becomes null instead of throwing, so an
     * empty map yields a message whose fields are all null.
     */
    suspend fun parseMessage(map: Map<String, String>): PushMessage {
        val payload = map[KEY_PAYLOAD]
        val message = map[KEY_MESSAGE]
        val senderId = map[KEY_ENCRYPTED_SENDER_USER_ID]
        val recipientId = map[KEY_ENCRYPTED_RECIPIENT_USER_ID]
        val groupKey = map[KEY_GROUP_KEY]
        val contentTitle = map[KEY_CONTENT_TITLE]
        // The value is lowercased with Locale.ROOT before strict parsing, so "TRUE" and "True"
        // give true, while "1" or "yes" give null.
        var isMatchOverride: Boolean? = map[KEY_MATCH_OVERRIDE]?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull()
        val crmId = map[KEY_CRM_ID]
        val notificationStoreID = map[KEY_NOTIFICATION_TYPE_ID]
        val notificationTypeS = map[KEY_NOTIFICATION_TYPE]
        var notificationType: Int? = null
        // Non-numeric or out-of-range text, such as "7a", gives a null type, the same as an absent
        // key.
        if(notificationTypeS != null) {
            notificationType = notificationTypeS.toIntOrNull()
        }
        val screenType = map[KEY_DEEP_LINK]
        val rateCardType = map[KEY_RATE_CARD_TYPE]
        val senderHandle = map[KEY_SENDER_HANDLE]
        val correlationId = map[KEY_CORRELATION_ID]
        val isRffSender = map[KEY_IS_RFF_SENDER]?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull()
        val isMutual = map[KEY_IS_MUTUAL]?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull()
        val isDateMutual = map[KEY_IS_DATE_MUTUAL]?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull()
        val externalUrl = map[KEY_EXTERNAL_URL]
        val trackingId = map[KEY_TRACKING_ID]
        val imageUrl = map[KEY_IMAGE_URL]
        // Activity id must fit in an Int, while message id and creation time are parsed as Long. A
        // value such as "3000000000" therefore becomes null here but would parse in the Long
        // fields.
        val communitiesActivityId = map[KEY_COMMUNITIES_ACTIVITY_ID]?.toIntOrNull()
        val communitiesChannelUrl = map[KEY_COMMUNITIES_CHANNEL_URL]
        val communitiesMessageId = map[KEY_COMMUNITIES_MESSAGE_ID]?.toLongOrNull()
        val communitiesCreatedAt = map[KEY_COMMUNITIES_CREATE_AT]?.toLongOrNull()
        val livestreamingBroadcastId = map[KEY_LIVESTREAMING_BROADCAST_ID]
        val livestreamingBroadcasterId = map[KEY_LIVESTREAMING_BROADCASTER_ID]
        val eventId = map[KEY_EVENT_ID]

        // Some field names differ from their key names: deep_link_action fills deepLinkAction, and
        // notification_type_id fills notificationTypeId.
        val metadata = PushMessageData(
            payload = payload,
            message = message,
            senderUserId = senderId,
            recipientUserId = recipientId,
            groupKey = groupKey,
            contentTitle = contentTitle,
            matchOverride = isMatchOverride,
            crmId = crmId,
            notificationTypeId = notificationStoreID,
            notificationType = notificationType,
            deepLinkAction = screenType,
            rateCardType = rateCardType,
            senderHandle = senderHandle,
            correlationId = correlationId,
            isRffSender = isRffSender,
            isMutual = isMutual,
            isDateMutual = isDateMutual,
            externalUrl = externalUrl,
            trackingId = trackingId,
            imageUrl = imageUrl,
            communitiesActivityId = communitiesActivityId,
            communitiesChannelUrl = communitiesChannelUrl,
            communitiesMessageId = communitiesMessageId,
            communitiesCreateAt = communitiesCreatedAt,
            liveStreamingBroadcastId = livestreamingBroadcastId,
            liveStreamingBroadcasterId = livestreamingBroadcasterId,
            eventId = eventId
        )

        // Transport-level keys stay on the outer PushMessage. ttl parses as an Int, and
        // delay_while_idle follows the same strict boolean rule as the data fields.
        val pushMessage = PushMessage(
            messageId = map[KEY_MESSAGE_ID],
            to = map[KEY_TO],
            collapseKey = map[KEY_COLLAPSE_KEY],
            ttl = map[KEY_TIME_TO_LIVE]?.toIntOrNull(),
            delayWhileIdle = map[KEY_DELAY_WHILE_IDLE]?.lowercase(Locale.ROOT)?.toBooleanStrictOrNull(),
            data = metadata,
            priority = map[KEY_PRIORITY]
        )

        return pushMessage
    }

    /**
     * Key strings must match the data map's field names exactly, because lookup is case-sensitive.
     * The naming style varies, for example "isMutual" versus "isrffsender".
     */
    companion object {
        const val KEY_PAYLOAD: String = "payload"
        const val KEY_MESSAGE: String = "message"
        const val KEY_MESSAGE_ID: String = "message_id"
        const val KEY_SENDER_ID: String = "sender_user_id"
        const val KEY_ENCRYPTED_SENDER_USER_ID: String = "encrypted_sender_user_id"
        const val KEY_ENCRYPTED_RECIPIENT_USER_ID: String = "encrypted_recipient_user_id"
        const val KEY_TO: String = "to"
        const val KEY_TRACKING_ID: String = "tracking_id"
        const val KEY_IMAGE_URL: String = "image_url"
        const val KEY_COLLAPSE_KEY: String = "collapse_key"
        const val KEY_CORRELATION_ID: String = "correlation_id"
        const val KEY_CONTENT_TITLE: String = "content_title"
        const val KEY_IS_RFF_SENDER: String = "isrffsender"
        const val KEY_NOTIFICATION_TYPE: String = "notification_type"
        const val KEY_NOTIFICATION_TYPE_ID: String = "notification_type_id"
        const val KEY_DEEP_LINK: String = "deep_link_action"
        const val KEY_TIME_TO_LIVE: String = "time_to_live"
        const val KEY_GROUP_KEY: String = "group_key"
        const val KEY_CRM_ID: String = "crm_id"
        const val KEY_RATE_CARD_TYPE: String = "rateCardType"
        const val KEY_DELAY_WHILE_IDLE: String = "delay_while_idle"
        const val KEY_SENDER_HANDLE: String = "senderhandle"
        const val KEY_IS_MUTUAL: String = "isMutual"
        const val KEY_IS_DATE_MUTUAL: String = "isDateMutual"
        const val KEY_MATCH_OVERRIDE: String = "match_override"
        const val KEY_PRIORITY: String = "priority"
        const val KEY_EXTERNAL_URL: String = "external_url"
        const val KEY_LIVESTREAMING_BROADCAST_ID: String = "broadcastId"
        const val KEY_LIVESTREAMING_BROADCASTER_ID: String = "broadcasterId"
        const val KEY_EMAIL_HEADER_ID: String = "emailheaderid"
        private const val KEY_PROMO_ID: String = "promoid"
        private const val KEY_IRL_UID: String = "uid"
        private const val KEY_IRL_EVENT_ID: String = "irleventid"
        private const val KEY_EVENT_NAME: String = "eventName"
        private const val KEY_BANNER_ID: String = "banner_id"
        const val KEY_EVENT_ID: String = "eventId"

        // communities
        const val KEY_COMMUNITIES_CHANNEL_URL: String = "channelUrl"
        const val KEY_COMMUNITIES_MESSAGE_ID: String = "messageId"
        const val KEY_COMMUNITIES_ACTIVITY_ID: String = "activityId"
        const val KEY_COMMUNITIES_CREATE_AT: String = "createdAt"

        // vibe check
        private const val KEY_VIBE_CHECK_CALL_ID: String = "videoCallId"
        private const val KEY_VIBE_CHECK_TTL: String = "ttlInSeconds"

        private const val KEY_CONTENT_TICKER = "content_ticker"
        private const val TAG = "PushHandler"
        const val MESSAGE_NOTIFICATION_GROUP_KEY: String = "messageNotificationGroupKey"
        /**
         * The message and summary ids differ, so notifications posted under each can exist side by
         * side instead of replacing one another.
         */
        const val MESSAGE_NOTIFICATION_ID: Int = 8923847
        const val MESSAGE_NOTIFICATION_SUMMARY_ID: Int = 8923846
    }

}
