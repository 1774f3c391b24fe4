/*
 * Describes the connections screen as immutable snapshots: a sealed base class holds every display
 * field with defaults, and each subclass fills that base through its constructor call. Loading and
 * LoadingSuccess take raw lists and integer counts and turn them into flags and strings, so the
 * view reads only these finished values. Each new screen update needs a new instance, because
 * every field is a read-only val.
 */
package com.aa.swipe.connections.model

import app.reaction.Reaction
import com.aa.swipe.connections.ConversationAdapterItem
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.profile.model.Gender

/**
 * Every field has a default, so a subclass sets only the fields it cares about. Omitted fields
 * fall back to false, null or an empty list. showSwlyMatch is the exception: it defaults to true,
 * so a state that leaves it out still shows that match. swlyPreviewVisibility is private, so code
 * outside this class cannot read it.
 */
sealed class ConnectionsState(
    val isLoading: Boolean = false,
    val showEmptyConversation: Boolean = false,
    val showEmptyNewConnections: Boolean = false,
    val swlyPreviewImageUrl: String? = null,
    val notesPreviewImageUrl: String? = null,
    val swlyGetLikesBadgeVisible: Boolean = false,
    val swlyEmptyStateEnabled: Boolean = false,
    val swlyBadgeEnabled: Boolean = false,
    val notesBadgeEnabled: Boolean = false,
    val swlyBadgeText: String? = null,
    val notesBadgeText: String? = null,
    val swlyDisplayText: String? = null,
    val swlyPreviewImageTransformation: Boolean = false,
    val notesPreviewImageTransformation: Boolean = false,
    val swlyUserGender: Gender? = null,
    private val swlyPreviewVisibility: Boolean = false,
    val notesUserGender: Gender? = null,
    val newConversationCount: String? = null,
    val unreadMessageCount: String? = null,
    val newConversationCountVisibility: Boolean = false,
    val unreadMessageCountVisibility: Boolean = false,
    val connectionText: String? = null,
    val reactions: List<Reaction> = emptyList(),
    val priorityLikesBannerUser: Connection? = null,
    val canShowPriorityLikesBanner: Boolean = false,
    val showAppLogo: Boolean = false,
    val showSwlyMatch: Boolean = true,
) : MviState() {

    /**
     * Passes no arguments, so this state has isLoading false, both empty-state flags false, null
     * texts and counts, and no reactions. As a data object it has a single instance with
     * value-based toString and equality.
     */
    data object Default : ConnectionsState()

    /**
     * Sets isLoading to true but still derives every display field from the data passed in, so the
     * screen can show earlier content while loading. The lists are private because they only feed
     * the two empty flags. Reactions, priorityLikesBannerUser and canShowPriorityLikesBanner are
     * not passed on, so they stay empty, null and false. The new-connections empty state shows
     * only when that list is empty and the notes badge is off. Counts become strings, and their
     * visibility is true only above zero: 0 gives "0" hidden, 3 gives "3" shown, and -1 gives "-1"
     * hidden.
     */
    class Loading(
        private val conversationsAdapterItems: List<ConversationAdapterItem>,
        private val newConnectionsItems: List<Connection>,
        swlyPreviewImageUrl: String,
        swlyGetLikesBadgeVisible: Boolean,
        swlyEmptyStateEnabled: Boolean,
        swlyBadgeEnabled: Boolean,
        swlyBadgeText: String,
        swlyDisplayText: String,
        swlyPreviewImageTransformation: Boolean,
        swlyUserGender: Gender?,
        swlyPreviewVisibility: Boolean,
        newConversationCount: Int,
        unreadMessageCount: Int,
        notesBadgeEnabled: Boolean,
        notesBadgeText: String?,
        notesPreviewImageTransformation: Boolean,
        notesPreviewImageUrl: String?,
        notesUserGender: Gender?,
        connectionText: String?,
        showAppLogo: Boolean,
        showSwlyMatch: Boolean,
    ) : ConnectionsState(
        isLoading = true,
        showEmptyConversation = conversationsAdapterItems.isEmpty(),
        showEmptyNewConnections = newConnectionsItems.isEmpty() && !notesBadgeEnabled,
        swlyPreviewImageUrl = swlyPreviewImageUrl,
        notesPreviewImageUrl = notesPreviewImageUrl,
        swlyGetLikesBadgeVisible = swlyGetLikesBadgeVisible,
        swlyEmptyStateEnabled = swlyEmptyStateEnabled,
        swlyBadgeEnabled = swlyBadgeEnabled,
        notesBadgeEnabled = notesBadgeEnabled,
        swlyBadgeText = swlyBadgeText,
        notesBadgeText = notesBadgeText,
        swlyDisplayText = swlyDisplayText,
        swlyPreviewImageTransformation = swlyPreviewImageTransformation,
        notesPreviewImageTransformation = notesPreviewImageTransformation,
        swlyUserGender = swlyUserGender,
        swlyPreviewVisibility = swlyPreviewVisibility,
        notesUserGender = notesUserGender,
        newConversationCount = newConversationCount.toString(),
        unreadMessageCount = unreadMessageCount.toString(),
        newConversationCountVisibility = newConversationCount > 0,
        unreadMessageCountVisibility = unreadMessageCount > 0,
        connectionText = connectionText,
        showAppLogo = showAppLogo,
        showSwlyMatch = showSwlyMatch,
    )

    /**
     * Uses the same derivations as Loading but sets isLoading to false. It also passes through
     * reactions and the priority-likes banner fields, which Loading leaves at their defaults.
     * Unlike Loading, it keeps both lists public so the view can bind them directly. An empty
     * conversations list sets showEmptyConversation to true, and the new-connections empty state
     * again stays hidden whenever notesBadgeEnabled is true.
     */
    class LoadingSuccess(
        val conversationsAdapterItems: List<ConversationAdapterItem>,
        val newConnectionsItems: List<Connection>,
        swlyPreviewImageUrl: String,
        swlyGetLikesBadgeVisible: Boolean,
        swlyEmptyStateEnabled: Boolean,
        swlyBadgeEnabled: Boolean,
        swlyBadgeText: String,
        swlyDisplayText: String,
        swlyPreviewImageTransformation: Boolean,
        swlyUserGender: Gender?,
        swlyPreviewVisibility: Boolean,
        newConversationCount: Int,
        unreadMessageCount: Int,
        notesBadgeEnabled: Boolean,
        notesBadgeText: String?,
        notesPreviewImageTransformation: Boolean,
        notesPreviewImageUrl: String?,
        notesUserGender: Gender?,
        connectionText: String?,
        reactions: List<Reaction>,
        priorityLikesBannerUser: Connection?,
        canShowPriorityLikesBanner: Boolean,
        showAppLogo: Boolean,
        showSwlyMatch: Boolean,
    ) : ConnectionsState(
        isLoading = false,
        showEmptyConversation = conversationsAdapterItems.isEmpty(),
        showEmptyNewConnections = newConnectionsItems.isEmpty() && !notesBadgeEnabled,
        swlyPreviewImageUrl = swlyPreviewImageUrl,
        notesPreviewImageUrl = notesPreviewImageUrl,
        swlyGetLikesBadgeVisible = swlyGetLikesBadgeVisible,
        swlyEmptyStateEnabled = swlyEmptyStateEnabled,
        swlyBadgeEnabled = swlyBadgeEnabled,
        notesBadgeEnabled = notesBadgeEnabled,
        swlyBadgeText = swlyBadgeText,
        notesBadgeText = notesBadgeText,
        swlyDisplayText = swlyDisplayText,
        swlyPreviewImageTransformation = swlyPreviewImageTransformation,
        notesPreviewImageTransformation = notesPreviewImageTransformation,
        swlyUserGender = swlyUserGender,
        swlyPreviewVisibility = swlyPreviewVisibility,
        notesUserGender = notesUserGender,
        newConversationCount = newConversationCount.toString(),
        unreadMessageCount = unreadMessageCount.toString(),
        newConversationCountVisibility = newConversationCount > 0,
        unreadMessageCountVisibility = unreadMessageCount > 0,
        connectionText = connectionText,
        reactions = reactions,
        priorityLikesBannerUser = priorityLikesBannerUser,
        canShowPriorityLikesBanner = canShowPriorityLikesBanner,
        showAppLogo = showAppLogo,
        showSwlyMatch = showSwlyMatch,
    )
}
