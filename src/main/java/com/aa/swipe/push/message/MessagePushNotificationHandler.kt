/*
 * Turns an incoming message push, or a successful quick reply, into a system notification for that
 * conversation. handleMessage and onQuickReplySuccess both lead to fetchAndNotify, which fetches
 * the conversation on a background scope and loads a thumbnail. On success it builds a message
 * notification whose tap target depends on the consent and inbox settings. When the fetch fails or
 * has no data, it shows a plainer fallback. Every per-sender notification here is posted with id
 * 8923847 and the sender's user id as tag.
 */
package com.aa.swipe.push.message

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.aa.swipe.R
import com.aa.swipe.conversation.ConversationActivity
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.Match
import com.aa.swipe.model.PushMessage
import com.aa.swipe.model.PushMessageData
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.elvodex.network.id.SessionStore
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.NotificationActionReceiver
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushHandler2
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import com.google.firebase.messaging.RemoteMessage
import app.featureflags.FeatureFlags
import kotlinx.coroutines.launch
import logging.Logger
import app.coroutine.scope.CoroutineScopeProvider

class MessagePushNotificationHandler(
  private val notifyClient: NotificationClient,
  private val interactionsService: MatchesInteractionsService,
  private val scopeManager: CoroutineScopeProvider,
  private val countsProvider: AffinityCountsProvider,
  private val interactionsRepo: InteractionsRepository,
  private val appConfiguration: AppPreferences,
  private val userIdProvider: SessionStore,
  broadcastHandler: PushHandler?,
  profileService: AffinityProfileService
) : PushHandler2(broadcastHandler, profileService) {

  /**
   * Bumps the new-matches-with-messages count before anything else, so the count rises by one even
   * when no notification is shown later (for example when the push has no sender id).
   */
  override suspend fun handleMessage(context: Context, remoteMessage: RemoteMessage) {

    countsProvider.updateCounts { counts ->
      counts.copy(
        newMatchesWithMessages = counts.getNewMatchesWithMessages().plus(1)
      )
    }

    val messageMetadata = parseMessage(remoteMessage.data)
    // Returns as soon as the coroutine is launched; the fetch and the notification happen
    // afterwards.
    fetchAndNotify(context, messageMetadata)
  }

  /**
   * Shows a generic notification with an empty title and the default text. Tapping it opens the
   * main screen on the Connections tab, using the push metadata as extras.
   */
  override suspend fun onError(
    context: Context,
    errorMessage: String,
    metadata: PushMessage,
  ) {
    val defaultNotificationBuilder: NotificationCompat.Builder =
      NotificationCompat.Builder(context, "defaultNotificationChannel")
        .setSmallIcon(R.drawable.shield_swipe_logo_notification)
        .setContentIntent(createMainPendingIntent(context, metadata))
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(context, R.color.primary))
        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
        .setGroup("group_key")
        .setContentTitle("")
        .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.swipe_notification))
        .setContentText(context.getString(R.string.default_push_notification_title))
    val senderUserId = metadata.data?.senderUserId
    notifyClient.showTaggedNotification(
      senderUserId, 8923847,
      defaultNotificationBuilder.build()
    )
  }

  /**
   * Rebuilds push metadata from the conversation (its user id, handle and primary photo) plus the
   * tracking id, then runs the same fetch-and-notify path so the notification is shown again.
   */
  override fun onQuickReplySuccess(
    context: Context,
    conversation: Conversation,
    trackingId: String,
  ) {
    val messageMetadata = PushMessage(
      data = PushMessageData(
        senderUserId = conversation.userId,
        senderHandle = conversation.handle,
        imageUrl = conversation.primaryPhotoUri,
        trackingId = trackingId,
      )
    )
    fetchAndNotify(context, messageMetadata)
  }

  internal fun createMainPendingIntent(
    context: Context,
    messageMetadata: PushMessage,
  ): PendingIntent {
    val intent = MainActivity
      .createLaunchIntent(context, NavItemBase.ConnectionsNavItem, null, null, null)
    PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
    // Each call uses the current time, truncated to Int, as the request code. Distinct request
    // codes keep a new PendingIntent from matching an earlier one. FLAG_UPDATE_CURRENT refreshes
    // the extras if a match exists anyway.
    return PendingIntent.getActivity(
      context,
      System.currentTimeMillis().toInt(),
      intent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
  }

  /**
   * Picks the tap target in priority order: consent required, then inbox config, then the
   * standalone conversation screen. For example, with consent required and the inbox config also
   * on, the user lands on the Connections tab rather than in the chat.
   */
  private suspend fun createConversationPendingIntent(
    context: Context,
    senderUserId: String,
    imageUrl: String,
    conversation: Conversation,
    messageMetadata: PushMessage,
  ): PendingIntent? {
    // The super-like source applies only when isSuperLikeReceived is exactly true; null counts as
    // DEFAULT.
    val matchSource = if (conversation.isSuperLikeReceived == true) Match.SUPER else Match.DEFAULT
    val isApolloEnabled = appConfiguration.inboxConfig.value
    // This may make a network call (see isMessageModerationEnabled), which is why this method
    // suspends.
    val isConsentEnabled = isMessageModerationEnabled()
    val intent = if (isConsentEnabled) {
      MainActivity.createLaunchIntent(context, NavItemBase.ConnectionsNavItem)
    } else if (isApolloEnabled) {
      MainActivity.createMessagesIntent(
        context,
        senderUserId,
        userIdProvider.getUserId(),
        imageUrl,
        conversation.handle ?: "",
        conversation.mutualIntent ?: InteractionIntent.Dating.value,
      )
    } else {
      ConversationActivity.createIntent(
        context,
        senderUserId,
        conversation.handle ?: "",
        imageUrl,
        conversation.primaryPhotoUriType ?: PhotoUriType.Silhouette.value,
        conversation.mutualIntent,
        matchSource,
        conversation.gender ?: Gender.MALE,
      )
    }
    PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
    val stackBuilder = TaskStackBuilder.create(context)
    // The parent stack follows the intent chosen above.
    if (isConsentEnabled || isApolloEnabled) {
      stackBuilder.addParentStack(MainActivity::class.java)
    } else {
      stackBuilder.addParentStack(ConversationActivity::class.java)
    }
    stackBuilder.addNextIntent(intent)
    // Only FLAG_IMMUTABLE is set here. The time-based request code keeps each notification's back
    // stack intent separate.
    return stackBuilder.getPendingIntent(
      System.currentTimeMillis()
        .toInt(), PendingIntent.FLAG_IMMUTABLE
    )
  }

  /**
   * affinityMessages is accepted but not read while building. The title falls back to the
   * new_message string and the text to message_from_handle with the sender handle.
   */
  private suspend fun buildMessageNotification(
    context: Context,
    messageMetadata: PushMessage,
    thumbnailBitmap: Bitmap?,
    conversation: Conversation,
    affinityMessages: List<Message>,
  ): Notification {
    val notificationBuilder: NotificationCompat.Builder =
      NotificationCompat.Builder(context, "messagesNotificationChannel")
        .setSmallIcon(R.drawable.shield_swipe_logo_notification)
        .setContentIntent(
          createConversationPendingIntent(
            context,
            messageMetadata.data?.senderUserId ?: "",
            messageMetadata.data?.imageUrl ?: "",
            conversation,
            messageMetadata,
          )
        )
        .setDeleteIntent(createDismissIntent(context, messageMetadata))
    // The large icon is set only when a thumbnail was loaded; otherwise the notification shows
    // just the small icon.
    thumbnailBitmap?.let { bitmap ->
      notificationBuilder.setLargeIcon(bitmap)
    }

    notificationBuilder
      .setAutoCancel(true)
      .setColor(ContextCompat.getColor(context, R.color.primary))
      .setCategory(NotificationCompat.CATEGORY_MESSAGE)
      .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.swipe_notification))
      .setGroup("messageNotificationGroupKey")
      .setContentTitle(
        messageMetadata.data?.contentTitle ?: context.getString(R.string.new_message)
      )
      .setContentText(
        messageMetadata.data?.message
          ?: context.getString(
            R.string.message_from_handle,
            messageMetadata.data?.senderHandle
          )
      )

    return notificationBuilder.build()
  }

  /**
   * Used when the conversation can't be fetched. It carries the push's own title and text but no
   * large icon, and its tap intent comes from buildContentIntent rather than the conversation.
   */
  private fun showFallbackNotification(
    context: Context,
    messageMetadata: PushMessage,
  ) {
    Logger.e("SwipeApplication", "Error: ")
    val notificationBuilder: NotificationCompat.Builder =
      NotificationCompat.Builder(context, "defaultNotificationChannel")
        .setSmallIcon(R.drawable.shield_swipe_logo_notification)
        .setContentIntent(buildContentIntent(context))
        .setDeleteIntent(createDismissIntent(context, messageMetadata))
        .setAutoCancel(true)
        .setColor(ContextCompat.getColor(context, R.color.primary))
        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
        .setContentTitle(
          messageMetadata.data?.contentTitle ?: context.getString(R.string.new_message)
        )
        .setContentText(
          messageMetadata.data?.message
            ?: context.getString(
              R.string.message_from_handle,
              messageMetadata.data?.senderHandle
            )
        )

        .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.swipe_notification))

    val senderUserId = messageMetadata.data?.senderUserId
    notifyClient.showTaggedNotification(
      senderUserId, 8923847,
      notificationBuilder.build()
    )
  }

  /**
   * The success and null-data check is repeated here, so a successful response with no
   * conversation body still ends in the fallback.
   */
  private suspend fun postMessageNotification(
    context: Context,
    messageMetadata: PushMessage,
    dataResponse: com.aa.swipe.network.retrofit.ApiResponse<Conversation>,
    thumbnailBitmap: Bitmap?,
  ) {
    val conversation = dataResponse.data
    if (!dataResponse.isSuccessful || conversation == null) {
      showFallbackNotification(context, messageMetadata)
      return
    }

    val affinityMessages = buildAffinityMessages(messageMetadata.data, dataResponse)

    val messageNotification = buildMessageNotification(
      context,
      messageMetadata,
      thumbnailBitmap,
      conversation,
      affinityMessages,
    )

    postNotifications(
      context,
      messageNotification,
      senderUserId = messageMetadata.data?.senderUserId
    )
  }

  private fun postNotifications(
    context: Context,
    messageNotification: Notification,
    senderUserId: String?,
  ) {
    // Posts a second notification with the fixed id 8923846, built by buildNotification, before
    // the sender-tagged message notification.
    notifyClient.showNotification(8923846, buildNotification(context))

    notifyClient.showTaggedNotification(
      senderUserId, 8923847,
      messageNotification
    )
  }

  /**
   * Keeps every message from the first one with hasRecipientRead == false onwards; a null read
   * flag does not start the run. Example: [A read, B unread, C read, D unread] gives B, C, D.
   * After dropping blank texts, the first six are kept and the order is reversed, giving D, C, B.
   */
  private fun buildAffinityMessages(
    messageData: PushMessageData?,
    dataResponse: com.aa.swipe.network.retrofit.ApiResponse<Conversation>,
  ): List<Message> {
    val affinityMessages = mutableListOf<Message>()

    // Collect the messages from the first unread one onwards
    if (dataResponse.isSuccessful) {
      val messages = dataResponse.data?.messages ?: emptyList()
      var reachedUnread = false
      for (index in 0 until messages.size) {
        if (!reachedUnread && messages[index].hasRecipientRead == false) {
          reachedUnread = true
        }
        if (reachedUnread) {
          affinityMessages.add(messages[index])
        }
      }
    }

    // If there are no unread messages in fetched messages, fall back to the pushed message text
    if (affinityMessages.size == 0) {
      affinityMessages.add(
        Message(
          message = messageData?.message,
        )
      )
    }
    return affinityMessages
      .filter { !it.message.isNullOrBlank() }
      .take(6)
      .reversed()
  }

  private suspend fun isMessageConsentRequired(): Boolean {
    val consentResponse = interactionsRepo.getMessageConsent()
    val body = consentResponse?.data
    // True only when the response succeeded, the body requires input, and within the "message"
    // category the "send_message_eu" consent also has requiresInput == true. A null response or
    // any missing level yields false.
    val isConsentRequired = consentResponse?.isSuccessful == true &&
      body != null &&
      body.requiresInput == true &&
      body.items?.firstOrNull { it.categoryId == "message" }
        ?.consents
        ?.firstOrNull { it.consentId == "send_message_eu" }
        ?.requiresInput == true

    return isConsentRequired
  }

  private suspend fun isMessageModerationEnabled(): Boolean {
    // The consent request is made only when the feature flag is on, so with the flag off no
    // network call happens.
    return if (FeatureFlags.MessageModerationConsentEnabled.isEnabled()) {
      isMessageConsentRequired()
    } else {
      false
    }
  }

  private fun createDismissIntent(context: Context, messageMetadata: PushMessage): PendingIntent {
    // Create intent for when notification is actually dismissed
    val dismissIntent = Intent(context, NotificationActionReceiver::class.java)
    dismissIntent.action = "notificationDismissAction"
    // Falls back to -1 when the MESSAGE push type has no type id.
    dismissIntent.putExtra(
      "notificationType", PushType.MESSAGE.typeId ?: -1
    )
    PushNotificationHelper.putNotificationExtras(dismissIntent, messageMetadata)
    // FLAG_CANCEL_CURRENT drops any matching earlier broadcast PendingIntent before this one is
    // created, so the receiver gets the current metadata.
    return PendingIntent.getBroadcast(context,
      System.currentTimeMillis().toInt(),
      dismissIntent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    )
  }

  private fun fetchAndNotify(
    context: Context,
    messageMetadata: PushMessage,
  ) {
    // Runs on computeScope, so the caller never waits for the network or the image load.
    scopeManager.computeScope.launch {
      // Without a sender id there is nothing to fetch, and nothing is shown at all, not even the
      // fallback.
      val senderUserId = messageMetadata.data?.senderUserId ?: return@launch
      val dataResponse = interactionsService.fetchConversation(senderUserId, 0, 10)
      // Prefers the conversation's primary photo over the image URL from the push, and uses an
      // empty string when both are missing.
      val imageUrl =
        dataResponse.data?.primaryPhotoUri ?: messageMetadata.data?.imageUrl ?: ""
      // The thumbnail is loaded before the success check, so it is requested even when the
      // fallback is then shown without it.
      val thumbnailBitmap = loadThumbnail(context, imageUrl)
      if (!dataResponse.isSuccessful) {
        showFallbackNotification(context, messageMetadata)
        return@launch
      }

      postMessageNotification(context, messageMetadata, dataResponse, thumbnailBitmap)
    }
  }
}
