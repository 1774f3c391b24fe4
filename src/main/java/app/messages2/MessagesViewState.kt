/*
 * Holds an immutable snapshot of everything the messages screen renders: the thread and its
 * messages, recipient details, the composer, loading flags, the tooltip and ad slots, and the
 * overall content state. It is a plain UiState subclass, so Kotlin generates no copy() for it, and
 * each new state is built through the constructor. Value semantics come from hand-written equals,
 * hashCode and toString, which cover the same 41 constructor properties in the same order. Two
 * separately built states with matching values therefore compare equal and hash alike.
 */
package app.messages2

import app.base.viewmodel.UiState
import app.chat.messaging.StatusLabel
import app.conversation.model.ConnectionState
import app.conversation.model.Message
import app.conversation.model.MessageThread
import app.conversation.model.SpecialInteractionType
import app.messaging.ContextualType
import app.messages.list.AttachmentItem
import app.messages.list.FooterAdSlotState
import app.messages.list.HeaderAdSlotState
import app.messages.list.MessageListData
import app.messages.ui.MessageListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Four parameters have no default and must always be passed: maxMessageLength,
 * isReadReceiptEnabled, isContextualMessageTappable and enabledContextualMessageTypes. The rest
 * default to a first-load state: isLoading true, hasMoreMessages true, contentState Loading and an
 * empty composer. charactersRemaining defaults to 500 whatever maxMessageLength is, so a caller
 * that wants the two to agree must pass both. The collections are kotlinx immutable types, so a
 * state cannot be changed after it is built.
 */
class MessagesViewState(
    val messages: ImmutableList<Message> = persistentListOf(),
    val listItems: ImmutableList<MessageListItem> = persistentListOf(),
    val messageStatusLabels: ImmutableMap<String, StatusLabel> =
        persistentMapOf(),
    val conversation: MessageThread? = null,
    val recipientName: String = "",
    val recipientAvatarUrl: String? = null,
    val recipientIsVerified: Boolean = false,
    val recipientOnlineStatus: Boolean = false,
    val headerViewState: MessageListData = MessageListData(
        label = "",
        avatarUrl = null,
        conversationId = null,
        userHandle = "?",
        isVerified = false,
    ),
    val senderAvatarUrl: String? = null,
    val currentUserHandle: String? = null,
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val hasMoreMessages: Boolean = true,
    val inputText: String = "",
    val canSend: Boolean = false,
    val canSendMessage: Boolean = true,
    val charactersRemaining: Int = 500,
    val maxMessageLength: Int,
    val isReadReceiptEnabled: Boolean,
    val isContextualMessageTappable: Boolean,
    val enabledContextualMessageTypes: ImmutableSet<ContextualType>,
    val errorMessage: String? = null,
    val showEmptyState: Boolean = false,
    val hasUserMessages: Boolean = false,
    val hasInitialLoadCompleted: Boolean = false,
    val showModerationIntercept: Boolean = false,
    val focusInputTrigger: Int = 0,
    val showTypingIndicator: Boolean = false,
    val showTooltipSlot: Boolean = false,
    val tooltipSlotViewState: AttachmentItem? = null,
    val showHeaderAdSlot: Boolean = false,
    val headerAdSlotViewState: HeaderAdSlotState? = null,
    val showFooterAdSlot: Boolean = false,
    val footerAdSlotViewState: FooterAdSlotState? = null,
    val adSlotSignals: ConnectionState? = null,
    val contentState: ContentState = ContentState.Loading,
    val canAnimateTooltip: Boolean = false,
    val isPrimaryOverlayVisible: Boolean = false,
    val conversationIdForAdSlots: String = "",
    val emptyStateSpecialInteractionType: SpecialInteractionType = SpecialInteractionType.NONE,
) : UiState() {
    // Compares all 41 properties in declaration order and returns false at the first difference.
    // With only cheap early exits, states that differ in an early list stop before the later
    // fields are checked.
    override fun equals(other: Any?): Boolean {
        // Reference identity short-circuits the full scan when the same instance is compared with
        // itself.
        if (this === other) return true
        // The class is final, so this check accepts only another MessagesViewState; a null
        // argument also returns false here. It smart-casts other, which lets the lines below read
        // its fields directly.
        if (other !is MessagesViewState) return false

        // List equality is element by element and depends on order, so the same messages in a
        // different order make the states unequal.
        if (this.messages != other.messages) return false
        if (this.listItems != other.listItems) return false
        // Map equality compares entries and ignores insertion order.
        if (this.messageStatusLabels != other.messageStatusLabels) return false
        // Kotlin's != on nullable values treats two nulls as equal and a null against a non-null
        // as different, with no NullPointerException.
        if (this.conversation != other.conversation) return false
        if (this.recipientName != other.recipientName) return false
        if (this.recipientAvatarUrl != other.recipientAvatarUrl) return false
        if (this.recipientIsVerified != other.recipientIsVerified) return false
        if (this.recipientOnlineStatus != other.recipientOnlineStatus) return false
        // This uses MessageListData's own equals. The default header built in the constructor
        // compares equal to another default header only if that type defines value equality.
        if (this.headerViewState != other.headerViewState) return false
        if (this.senderAvatarUrl != other.senderAvatarUrl) return false
        if (this.currentUserHandle != other.currentUserHandle) return false
        if (this.isLoading != other.isLoading) return false
        if (this.isLoadingMore != other.isLoadingMore) return false
        if (this.hasMoreMessages != other.hasMoreMessages) return false
        if (this.inputText != other.inputText) return false
        if (this.canSend != other.canSend) return false
        if (this.canSendMessage != other.canSendMessage) return false
        // Ints compare by value; for example, 500 against 499 remaining characters makes the
        // states differ.
        if (this.charactersRemaining != other.charactersRemaining) return false
        if (this.maxMessageLength != other.maxMessageLength) return false
        if (this.isReadReceiptEnabled != other.isReadReceiptEnabled) return false
        if (this.isContextualMessageTappable != other.isContextualMessageTappable) return false
        // Set equality ignores order, so the same contextual types listed in a different order
        // still match.
        if (this.enabledContextualMessageTypes != other.enabledContextualMessageTypes) return false
        if (this.errorMessage != other.errorMessage) return false
        if (this.showEmptyState != other.showEmptyState) return false
        if (this.hasUserMessages != other.hasUserMessages) return false
        if (this.hasInitialLoadCompleted != other.hasInitialLoadCompleted) return false
        if (this.showModerationIntercept != other.showModerationIntercept) return false
        // Bumping this counter from 0 to 1 makes a state unequal to the previous one even when
        // every other field matches.
        if (this.focusInputTrigger != other.focusInputTrigger) return false
        if (this.showTypingIndicator != other.showTypingIndicator) return false
        if (this.showTooltipSlot != other.showTooltipSlot) return false
        if (this.tooltipSlotViewState != other.tooltipSlotViewState) return false
        if (this.showHeaderAdSlot != other.showHeaderAdSlot) return false
        if (this.headerAdSlotViewState != other.headerAdSlotViewState) return false
        if (this.showFooterAdSlot != other.showFooterAdSlot) return false
        if (this.footerAdSlotViewState != other.footerAdSlotViewState) return false
        if (this.adSlotSignals != other.adSlotSignals) return false
        // contentState, and not only the separate boolean flags, takes part in equality, so a
        // change here alone makes the states differ.
        if (this.contentState != other.contentState) return false
        if (this.canAnimateTooltip != other.canAnimateTooltip) return false
        if (this.isPrimaryOverlayVisible != other.isPrimaryOverlayVisible) return false
        if (this.conversationIdForAdSlots != other.conversationIdForAdSlots) return false
        // A property added to the constructor must also be added here, in hashCode and in
        // toString; otherwise equal-looking states can compare unequal or collide.
        if (this.emptyStateSpecialInteractionType != other.emptyStateSpecialInteractionType) return false

        // Reaching this line means every one of the 41 properties matched.
        return true
    }

    // Folds each property into an accumulator with the multiplier 31, in the same order and over
    // the same fields as equals, so equal states always hash equally. Int overflow wraps silently,
    // which does no harm to a hash. For example, with a messages hash of 2 and a listItems hash of
    // 5, the second step gives 31 * 2 + 5 = 67.
    override fun hashCode(): Int {
        var result = messages.hashCode()
        result = 31 * result + listItems.hashCode()
        result = 31 * result + messageStatusLabels.hashCode()
        // A null nullable property contributes 0, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (conversation?.hashCode() ?: 0)
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + (recipientAvatarUrl?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so each flag still
        // moves the result.
        result = 31 * result + recipientIsVerified.hashCode()
        result = 31 * result + recipientOnlineStatus.hashCode()
        result = 31 * result + headerViewState.hashCode()
        result = 31 * result + (senderAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (currentUserHandle?.hashCode() ?: 0)
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isLoadingMore.hashCode()
        result = 31 * result + hasMoreMessages.hashCode()
        result = 31 * result + inputText.hashCode()
        result = 31 * result + canSend.hashCode()
        result = 31 * result + canSendMessage.hashCode()
        // An Int is its own hash code, so it is added directly; 500 adds 500 to the product.
        result = 31 * result + charactersRemaining
        result = 31 * result + maxMessageLength
        result = 31 * result + isReadReceiptEnabled.hashCode()
        result = 31 * result + isContextualMessageTappable.hashCode()
        result = 31 * result + enabledContextualMessageTypes.hashCode()
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + showEmptyState.hashCode()
        result = 31 * result + hasUserMessages.hashCode()
        result = 31 * result + hasInitialLoadCompleted.hashCode()
        result = 31 * result + showModerationIntercept.hashCode()
        // The trigger counter feeds the hash, so two states differing only in this counter usually
        // hash differently.
        result = 31 * result + focusInputTrigger
        result = 31 * result + showTypingIndicator.hashCode()
        result = 31 * result + showTooltipSlot.hashCode()
        result = 31 * result + (tooltipSlotViewState?.hashCode() ?: 0)
        result = 31 * result + showHeaderAdSlot.hashCode()
        result = 31 * result + (headerAdSlotViewState?.hashCode() ?: 0)
        result = 31 * result + showFooterAdSlot.hashCode()
        result = 31 * result + (footerAdSlotViewState?.hashCode() ?: 0)
        result = 31 * result + (adSlotSignals?.hashCode() ?: 0)
        result = 31 * result + contentState.hashCode()
        result = 31 * result + canAnimateTooltip.hashCode()
        result = 31 * result + isPrimaryOverlayVisible.hashCode()
        result = 31 * result + conversationIdForAdSlots.hashCode()
        // The last property folded in must stay in line with the last one compared in equals.
        result = 31 * result + emptyStateSpecialInteractionType.hashCode()
        // The result can be negative after wrapping, which hash-based collections accept.
        return result
    }

    // Prints every property in declaration order as name=value pairs, nested values using their
    // own toString. The full message list, list items and composer text are all included, so the
    // output grows with the conversation.
    override fun toString(): String {
        // Adjacent string literals joined with + build a single string once per call; only the
        // last pair has no trailing comma.
        return "MessagesViewState(" +
                "messages=$messages, " +
                "listItems=$listItems, " +
                "messageStatusLabels=$messageStatusLabels, " +
                "conversation=$conversation, " +
                "recipientName=$recipientName, " +
                "recipientAvatarUrl=$recipientAvatarUrl, " +
                "recipientIsVerified=$recipientIsVerified, " +
                "recipientOnlineStatus=$recipientOnlineStatus, " +
                "headerViewState=$headerViewState, " +
                "senderAvatarUrl=$senderAvatarUrl, " +
                "currentUserHandle=$currentUserHandle, " +
                "isLoading=$isLoading, " +
                "isLoadingMore=$isLoadingMore, " +
                "hasMoreMessages=$hasMoreMessages, " +
                "inputText=$inputText, " +
                "canSend=$canSend, " +
                "canSendMessage=$canSendMessage, " +
                "charactersRemaining=$charactersRemaining, " +
                "maxMessageLength=$maxMessageLength, " +
                "isReadReceiptEnabled=$isReadReceiptEnabled, " +
                "isContextualMessageTappable=$isContextualMessageTappable, " +
                "enabledContextualMessageTypes=$enabledContextualMessageTypes, " +
                "errorMessage=$errorMessage, " +
                "showEmptyState=$showEmptyState, " +
                "hasUserMessages=$hasUserMessages, " +
                "hasInitialLoadCompleted=$hasInitialLoadCompleted, " +
                "showModerationIntercept=$showModerationIntercept, " +
                "focusInputTrigger=$focusInputTrigger, " +
                "showTypingIndicator=$showTypingIndicator, " +
                "showTooltipSlot=$showTooltipSlot, " +
                "tooltipSlotViewState=$tooltipSlotViewState, " +
                "showHeaderAdSlot=$showHeaderAdSlot, " +
                "headerAdSlotViewState=$headerAdSlotViewState, " +
                "showFooterAdSlot=$showFooterAdSlot, " +
                "footerAdSlotViewState=$footerAdSlotViewState, " +
                "adSlotSignals=$adSlotSignals, " +
                "contentState=$contentState, " +
                "canAnimateTooltip=$canAnimateTooltip, " +
                "isPrimaryOverlayVisible=$isPrimaryOverlayVisible, " +
                "conversationIdForAdSlots=$conversationIdForAdSlots, " +
                "emptyStateSpecialInteractionType=$emptyStateSpecialInteractionType" +
                ")"
    }
}
