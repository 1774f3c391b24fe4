package com.aa.swipe.tmg.domain.push

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

import com.aa.swipe.push.BroadcastHandler
import com.aa.swipe.push.GenericPushHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DeepLinkProvider
import com.aa.swipe.push.message.MessageMetadata
import com.aa.swipe.tmg.models.LiveMessageMetadata
import com.google.firebase.messaging.RemoteMessage

import com.aa.swipe.R

import java.util.Random

class LivePushHandler(
    pushType: PushType,
    indicatesNewActivity: Boolean,
    quickReplyEnabled: Boolean,
    broadcastHandler: BroadcastHandler?,
    deepLinkProvider: DeepLinkProvider,
    private val random: Random
) : GenericPushHandler(
    pushType,
    indicatesNewActivity,
    quickReplyEnabled,
    broadcastHandler,
    deepLinkProvider
) {
    /**
     * Parse metadata from remote message. Adds broadcastId and broadcasterId to the metadata.
     *
     * @param remoteMessage The remote message to parse metadata from.
     */
    override fun parseMetadata(remoteMessage: RemoteMessage?): MessageMetadata {
        val defaultMetadata = super.parseMetadata(remoteMessage)
        // With no remote message the base metadata is returned rather than LiveMessageMetadata.
        // Live deep link providers then add no stream bundle, because their cast fails.
        remoteMessage ?: return defaultMetadata

        // Missing keys give null ids, so the deep link falls back to the plain LiveStreaming
        // intent.
        val broadcastId = remoteMessage.data[KEY_BROADCAST_ID]
        val broadcasterId = remoteMessage.data[KEY_BROADCASTER_ID]

        return LiveMessageMetadata(
            name = defaultMetadata.name,
            title = defaultMetadata.title,
            body = defaultMetadata.body,
            userId = defaultMetadata.userId,
            imageUrl = defaultMetadata.imageUrl,
            message = defaultMetadata.message,
            trackingId = defaultMetadata.trackingId,
            url = defaultMetadata.url,
            appPackage = defaultMetadata.appPackage,
            appUrl = defaultMetadata.appUrl,
            rateCardType = defaultMetadata.rateCardType,
            screen = defaultMetadata.screen,
            senderPublicUserId = defaultMetadata.senderPublicUserId,

            broadcastId = broadcastId,
            broadcasterId = broadcasterId,
        )
    }

    /**
     * Get content text from message metadata.
     * Returns metadata body if it is not null, otherwise the message content if present,
     * otherwise the content title.
     *
     * @param context The context to get string from.
     * @param messageMetadata The message metadata to get text from.
     * @param pushType The push type to get text from.
     */
    override fun getContentText(
        context: Context,
        messageMetadata: MessageMetadata,
        pushType: PushType
    ): String =
        messageMetadata.body ?: messageMetadata.message?.messageContent ?: getContentTitle(
            context,
            messageMetadata,
            pushType
        )

    /**
     * Get content title from message metadata.
     * Returns metadata title if it is not null, otherwise the app name.
     *
     * @param context The context to get string from.
     * @param messageMetadata The message metadata to get title from.
     */
    override fun getContentTitle(
        context: Context,
        messageMetadata: MessageMetadata,
        pushType: PushType
    ): String = messageMetadata.title ?: context.getString(R.string.app_name)

    /**
     * Posts under the sender's userId as tag with a random id. Each live push then gets its own
     * notification instead of replacing the last one with the same tag and id. A repeated random
     * id would replace it.
     */
    override fun postNotification(
        notificationManager: NotificationManager,
        messageMetadata: MessageMetadata,
        builder: NotificationCompat.Builder,
    ) {
        // The id comes from the injected Random, so the caller controls how ids are generated.
        notificationManager.notify(
            messageMetadata.userId,
            random.nextInt(),
            builder.build()
        )
    }

    companion object {
        private const val KEY_BROADCAST_ID = "broadcastId"
        private const val KEY_BROADCASTER_ID = "broadcasterId"
    }
}
