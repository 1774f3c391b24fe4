package com.aa.swipe.push

import android.content.Context
import com.aa.swipe.model.PushMessage
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.deepLinks.DeepLinkHandler

/**
 * Default push handler for received messages.
 */
class DataFirstPushNotificationHandler(
    pushType: PushType,
    indicatesNewActivity: Boolean,
    quickReplyEnabled: Boolean,
    broadcastHandler: PushHandler?,
    profileService: AffinityProfileService,
    deepLinkProvider: DeepLinkHandler,
    notifyClient: NotificationClient,
    countsProvider: AffinityCountsProvider
) : PushNotificationHandler(
    pushType, indicatesNewActivity, quickReplyEnabled, broadcastHandler, profileService,
    deepLinkProvider, countsProvider, notifyClient
) {
    /**
     * Derives the notification text from the provided push message
     */
    override fun getNotificationText(
        context: Context,
        messageMetadata: PushMessage,
        pushType: PushType
    ): String? =
        messageMetadata.data?.message ?: super.getNotificationText(
            context,
            messageMetadata,
            pushType
        )

    /**
     * Derives the notification title from the provided push message.
     */
    override fun getNotificationTitle(
        context: Context,
        messageMetadata: PushMessage,
        pushType: PushType
    ): String? =
        messageMetadata.data?.contentTitle ?: super.getNotificationTitle(
            context,
            messageMetadata,
            pushType
        )
}
