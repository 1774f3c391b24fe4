/*
 * Drives a match screen for one user: loadUser stores the user and gem flag, then publishes a
 * UserLoaded state whose visibility, name and icon fields are computed from those two values by
 * the getters below. Screen actions arrive through handleAction; a send either asks for moderation
 * consent first or posts the typed message, records an analytics event, marks the profile viewed
 * and exits. The message flow holds the typed text and is read at send time, and loadUser must run
 * before sending or the send reports an error.
 */
package com.aa.swipe.spotlight.match.viewmodel

import android.content.res.Resources
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.model.AffinityInteractionType
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.spotlight.match.model.GemMatchAction
import com.aa.swipe.spotlight.match.model.GemMatchCommand
import com.aa.swipe.spotlight.match.model.GemMatchState
import app.featureflags.FeatureFlags
import app.featureflags.MatchScreenFeatureProvider
import app.notes.NoteManager
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import java.util.Date

class GemMatchViewModel(
    private val appConfiguration: AppPreferences,
    private val interactionsRepo: InteractionsRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val resources: Resources,
    private val notesHelper: NoteManager,
    private val matchScreenFeatureProvider: MatchScreenFeatureProvider,
) : MviViewModel<GemMatchState>(GemMatchState.Loading) {
    /**
     * Null until loadUser runs; while it stays null, sendMutualMatchMessage shows an error instead
     * of sending.
     */
    private var user: User? = null

    /**
     * Holds the text typed into the message field; its current value becomes the message content
     * at send time and selects the send icon.
     */
    val message = MutableStateFlow("")
    private var isGemMatch: Boolean = false

    /**
     * The fields are set before the coroutine launches so every getter used in the state reads the
     * new user and flag. The profile image is the first photo's URL, or null when there are no
     * photos.
     */
    fun loadUser(
        user: User,
        isGemMatch: Boolean,
    ) {
        this.user = user
        this.isGemMatch = isGemMatch
        viewModelScope.launch {
            val imageUrl = user.photos.firstOrNull()?.url
            updateState(
                GemMatchState.UserLoaded(
                    profileUrl = imageUrl,
                    isGemMatch = isGemMatch,
                    gemMessageVisibility = gemBadgeVisibility,
                    matchMessageVisibility = nonGemBadgeVisibility,
                    gemMessageName = getDisplayName(),
                    gemMessage = notesHelper.getUserNoteText(user),
                    ctaTextColor = getBadgeIconRes(),
                    superLikedYouIconVisibility = getSuperLikeVisibility(),
                    doneButtonVisibility = secondaryVisibility,
                    closeButtonVisibility = moderationVisibility
                )
            )
        }
    }

    /**
     * ProceedToSendMessage sends directly, skipping the consent check that SendClicked may
     * perform.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            GemMatchAction.KeepLookingClicked -> dispatchCommand(GemMatchCommand.Exit)
            GemMatchAction.SendClicked -> onSendClicked()
            GemMatchAction.ProceedToSendMessage -> sendMutualMatchMessage()
        }
    }

    /**
     * The screen is asked to check consents only when both the feature flag and the stored
     * preference are on; otherwise the message is sent at once.
     */
    private suspend fun onSendClicked() {
        if (FeatureFlags.MessageModerationConsentEnabled.isEnabled() &&
            appConfiguration.isModerationConsentRequired.value
        ) {
            dispatchCommand(GemMatchCommand.CheckModerationConsents)
        } else {
            sendMutualMatchMessage()
        }
    }

    /**
     * Sends with a mutual-match origin, without using a free message or deleting the received
     * like. A null or unsuccessful response shows an error and stops before tracking, marking read
     * or exiting.
     */
    private suspend fun sendMutualMatchMessage() {
        val visibleUser =
            user ?: run {
                dispatchCommand(GemMatchCommand.ShowError)
                return
            }
        val dto = SendMessageDto(
            recipientUserId = visibleUser.id,
            content = message.value,
            featureOrigin = MessageOriginType.MutualMatch,
            messageType = MessageType.Message,
            deleteReceivedLike = false,
            useFreeMessage = false,
            externalId = null,
            contextTrackingId = "",
        )
        val response = interactionsRepo.sendMessage(dto)
        if (response?.isSuccessful != true) {
            dispatchCommand(GemMatchCommand.ShowError)
            return
        }
        val properties = HashMap<String, String>().apply {
            put("sourceOrigin", "SpotlightMatchActivity")
            put("PublicUserId", visibleUser.id)
        }
        eventTrackingManager.trackEvent(
            AnalyticsEventBuilder()
                .setName("MUTUAL_MATCH_MESSAGE_SENT")
                .setParams(properties)
                .build(),
        )
        // Runs after tracking and before Exit; its result is only logged, so a failure here still
        // leads to Exit.
        markThreadAsRead()
        dispatchCommand(GemMatchCommand.Exit)
    }

    private suspend fun markThreadAsRead() {
        // Logs even without a user, in which case the result is null
        val response = user?.let { interactionsRepo.markProfileViewed(it.id, Date()) }
        Logger.error("SwipeApplication", "Thread marked as read: ${response?.isSuccessful}")
    }

    /**
     * A gem match shows the plain name; otherwise the name is formatted into a super-liked or
     * liked title string depending on isSuperLikedYou.
     */
    fun getDisplayName(): String? {
        if (isGemMatch) {
            return user?.name
        } else {
            val resId =
                if (user?.isSuperLikedYou() == true) {
                    R.string.match_gem_messaging_title_super_liked
                } else {
                    R.string.match_gem_messaging_title_liked
                }
            return resources.getString(resId, user?.name)
        }
    }

    /**
     * Blank text picks purple or yellow by the gem flag; non-blank text picks diamond for gem
     * matches and red otherwise. Example: "hi" with isGemMatch false gives red_message_send.
     */
    @DrawableRes
    fun getSendIconRes(): Int {
        return when {
            message.value.isBlank() && !isGemMatch -> R.drawable.purple_message_send
            message.value.isBlank() && isGemMatch -> R.drawable.yellow_message_send
            isGemMatch -> R.drawable.diamond_message_send
            else -> R.drawable.red_message_send
        }
    }

    fun getBadgeIconRes(): Int {
        return if (isGemMatch) R.drawable.gem_match_gem_badge else 2131101472
    }
    val gemBadgeVisibility: Int
        get() = if (isGemMatch) View.VISIBLE else View.GONE
    val nonGemBadgeVisibility: Int
        get() = if (isGemMatch) View.GONE else View.VISIBLE

    /**
     * A non-null superLiked value wins; otherwise likePlusReceived from the interaction history is
     * used. The icon shows only when that value is true and the communication type is not Note;
     * false or unknown hides it.
     */
    fun getSuperLikeVisibility(): Int {
        val wasSuperLiked: Boolean? = user?.superLiked ?: user?.let {
            it.interactionHistory?.likePlusReceived
        }

        return when (wasSuperLiked) {
            true -> when (user?.interactionHistory?.communicationType) {
                AffinityInteractionType.Note.value -> View.GONE
                else -> View.VISIBLE
            }
            false, null -> View.GONE
        }
    }

    /**
     * Both follow the new match screen flag: when it is on, the close button shows and the done
     * button is invisible but keeps its space; when it is off, only the done button is visible.
     */
    private val moderationVisibility: Int
        get() = if (matchScreenFeatureProvider.isNewMatchScreenEnabled()) View.VISIBLE else View.GONE
    private val secondaryVisibility: Int
        get() = if (matchScreenFeatureProvider.isNewMatchScreenEnabled()) View.INVISIBLE else View.VISIBLE
}
