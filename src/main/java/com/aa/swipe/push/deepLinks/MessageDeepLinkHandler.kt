/*
 * Builds the tap target for message pushes and chooses among three destinations. The connections
 * screen opens when message moderation consent is still needed, MainActivity's messages view opens
 * when the inbox config flag is on, and ConversationActivity opens otherwise. createPendingIntent
 * calls buildIntent and then reads the resulting component to decide which activity's parent stack
 * goes beneath it. Consent depends on a feature flag and, when the flag is on, a call through the
 * interactions repository, so building the intent suspends.
 */
package com.aa.swipe.push.deepLinks

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.aa.swipe.conversation.ConversationActivity
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MainActivity
import com.aa.swipe.model.Match
import com.aa.swipe.model.PushMessage
import com.app.swipe.nav.option.NavItemBase
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.model.Gender
import com.elvodex.network.id.SessionStore
import com.aa.swipe.push.PushNotificationHelper
import com.aa.swipe.push.PushType
import app.featureflags.FeatureFlags

/**
 * Deep link handler for message push notifications.
 * Opens the sender's conversation (in MainActivity when the dating flow is enabled,
 * otherwise in ConversationActivity), or the connections screen when consent is required.
 */
class MessageDeepLinkHandler(
    private val interactionsRepo : InteractionsRepository,
    private val appConfiguration : AppPreferences,
    private val userIdProvider: SessionStore,
) : DeepLinkHandler {

    override suspend fun createPendingIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): PendingIntent? {
        val intent = buildIntent(context, pushType, messageMetadata)

        // Determine parent activity based on the intent built above
        val parentActivity = if (intent.component?.className == MainActivity::class.java.name) {
            // Matching on the class name sends both MainActivity branches, connections and
            // messages, here. An intent with no component set falls through to
            // ConversationActivity.
            MainActivity::class.java
        } else {
            ConversationActivity::class.java
        }

        // addParentStack takes the parent chain declared for the chosen activity, so back
        // navigation from the opened screen goes through those parents.
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addParentStack(parentActivity)
            addNextIntent(intent)
        }

        // Only FLAG_IMMUTABLE is passed, so an existing matching PendingIntent would keep its old
        // extras. The time-based request code makes such a match unlikely.
        return stackBuilder.getPendingIntent(
            System.currentTimeMillis().toInt(),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    suspend fun buildIntent(
        context: Context,
        pushType: PushType,
        messageMetadata: PushMessage
    ): Intent {
        // match and avatarType are used only by the ConversationActivity branch. A super-like
        // mutual match push gives Match.SUPER, and every other push type gives Match.DEFAULT.
        val match = if (pushType == PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION) {
            Match.SUPER
        } else {
            Match.DEFAULT
        }
        // Only a null imageUrl selects Silhouette, so an empty string still counts as a Universal
        // photo.
        val avatarType = if (messageMetadata.data?.imageUrl != null) {
            PhotoUriType.Universal.value
        } else {
            PhotoUriType.Silhouette.value
        }
        // Consent is checked first, so when it is required neither conversation screen opens, even
        // if the dating flow is on.
        val intent = if (checkModerationConsent()) {
            MainActivity.createLaunchIntent(context, NavItemBase.ConnectionsNavItem)
        } else {
            if (isDatingFlowEnabled()) {
                // Missing sender fields become empty strings instead of stopping the build, so an
                // intent is still produced.
                MainActivity.createMessagesIntent(
                    context = context,
                    senderUserId = messageMetadata.data?.senderUserId ?: "",
                    currentUserId = userIdProvider.getUserId(),
                    imageUrl = messageMetadata.data?.imageUrl ?: "",
                    userName = messageMetadata.data?.senderHandle ?: "",
                    mutualIntent = InteractionIntent.Dating.value
                )
            } else {
                ConversationActivity.createIntent(
                    context = context,
                    userId = messageMetadata.data?.senderUserId ?: "",
                    handle = messageMetadata.data?.senderHandle ?: "",
                    photoUri = messageMetadata.data?.imageUrl ?: "",
                    photoType = avatarType,
                    mutualIntent = null,
                    match = match,
                    gender = Gender.MALE
                )
            }
        }

        PushNotificationHelper.putNotificationExtras(intent, messageMetadata)
        return intent
    }


    /**
     * Returns true only when the call succeeds with data, the response requires input, a "message"
     * category exists, and that category's "send_message_eu" consent also requires input. Any
     * missing link gives false; for example, a top-level requiresInput of true with no "message"
     * item returns false.
     */
    suspend fun checkConsentRequired(): Boolean {
        val response = interactionsRepo.getMessageConsent()
        if (response?.isSuccessful == true && response.data != null) {
            val consentResponse = response.data
            if (consentResponse?.requiresInput == true) {
                val messageItem = consentResponse.items?.find { it.categoryId == "message" }
                val targetConsent = messageItem?.consents?.find { it.consentId == "send_message_eu" }
                return targetConsent?.requiresInput == true
            }
        }
        return false
    }

    /**
     * Reads the current value of inboxConfig, so the result reflects the preference at the moment
     * the push is handled.
     */
    fun isDatingFlowEnabled(): Boolean {
        return appConfiguration.inboxConfig.value
    }

    suspend fun checkModerationConsent(): Boolean {
        // When the flag is off, no consent request is made and the conversation branches are used.
        return if (FeatureFlags.MessageModerationConsentEnabled.isEnabled()) {
            checkConsentRequired()
        } else {
            false
        }
    }
}
