/*
 * Holds one immutable snapshot of a screen's display state as a data class built on UiState.
 * Nearly every field is a visibility flag, display text, counter or tracking value with a default,
 * so a new instance with no arguments starts loading, with everything else hidden, empty or zero.
 * A change means building a new instance, for example with copy. The pending interactions result
 * and attention response ride along as nullable values beside the flags that refer to them. One
 * value is derived rather than passed in: the discovery-like flag is worked out from sourceOrigin
 * each time an instance is built.
 */
package com.aa.swipe.v3.attention.presentation

import com.aa.swipe.rate_card.SourceOrigin
import attention.response.AttentionResponse
import com.aa.swipe.v3.attention.domain.usecases.InteractionsResult
import discovery.DiscoveryLikeOrigins
import kotlinx.collections.immutable.ImmutableList
import app.base.viewmodel.UiState

/**
 * Because isDiscoveryLikeVariant is declared in the class body, equals, hashCode, toString and the
 * componentN functions leave it out, but copy still runs the constructor, so copying with a
 * different sourceOrigin recomputes it against DiscoveryLikeOrigins.origins(). Nullable fields
 * such as trackingId, isNewHere and stickerName default to null rather than to the empty strings
 * and false used elsewhere.
 */
data class AttentionState(
    val isLoading: Boolean = true,
    val showPhoto: Boolean = false,
    val showBio: Boolean = false,
    val showPrompt: Boolean = false,
    val showDordaRia: Boolean = false,
    val showFutureVision: Boolean = false,
    val showPopularUserModal: Boolean = false,
    val showSendingProgress: Boolean = false,
    val useBgAssetForSendingProgress: Boolean = false,
    val showTextField: Boolean = false,
    val isPopularUser: Boolean = false,
    val showSuperLikeCounter: Boolean = false,
    val showLikeButton: Boolean = false,
    val showSuperLikeButton: Boolean = false,
    val showMatchButton: Boolean = false,
    val isSenderMessageSuperLiked: Boolean = false,
    val isSuperLikeReveal: Boolean = false,
    val isSenderMessage: Boolean = false,
    val sendingProgressCompleted: Boolean = false,
    val showBanner: Boolean = false,
    val wasBackgrounded: Boolean = false,
    val showCancel: Boolean = false,
    val showSuperLikeCaption: Boolean = false,
    val disableBackButton: Boolean = false,
    val spentInProfileInMs: Long = 0L,
    val userName: String = "",
    val userId: String = "",
    val url: String = "",
    val bioTitle: String = "",
    val bioBody: String = "",
    val promptTitle: String = "",
    val promptBody: String = "",
    val dordaRiaCategory: String = "",
    val dordaRiaName: String = "",
    val senderMessage: String = "",
    val hintText: String = "",
    val analyticEventOrigin: String = "",
    val analyticEventElement: String = "",
    val trackingId: String? = null,
    val contextTrackingId: String? = null,
    val stickerName: String? = null,
    val isNewHere: Boolean? = null,
    val isSelfieVerified: Boolean? = null,
    val superLikeCounter: Int = 0,
    val sourceOrigin: SourceOrigin = SourceOrigin.UNKNOWN,
    val animResId: Int = 0,
    val pendingInteractionsResult: InteractionsResult? = null,
    val pendingAttentionResponse: AttentionResponse? = null,
    val itemsPresented: String? = null,
    val itemsSeen: String? = null,
    val willCauseMutual: Boolean = false,
    val likesYouTagDisplay: Boolean = false,
    val popularUserModalTitle: String? = null,
    val popularUserModalDescription: String? = null,
    val badgeCount: Int = 0,
    val badgeTypesDisplayed: ImmutableList<String> = kotlinx.collections.immutable.persistentListOf(),
    val headerTitle: String = "",
    val showStandout: Boolean = false,
    val showError: Boolean = false,
    val likeSentOnStop: Boolean = false,
    val retainPendingAttentionResponse: Boolean = false,
    val showSecondaryPrompt: Boolean = false,
    val secondaryPromptQuestion: String = "",
    val secondaryPromptAnswer: String = "",
    val senderMessageHighlighted: Boolean = false,
    val focused: Boolean = false,
) : UiState() {

    // True when the source origin is one of the discovery like variants.
    val isDiscoveryLikeVariant: kotlin.Boolean = DiscoveryLikeOrigins.origins().contains(sourceOrigin)
}
