/*
 * Decides whether a header and a footer ad slot are shown for the current conversation and
 * publishes the result as one state value, while sending view, tap and dismissal events to the
 * event tracker. loadConversationAds stores the conversation id and builds the state, and
 * updateSignals rebuilds it only once an id is stored. Both dismissal paths set a sticky flag,
 * call the configuration's onDismissed callback, record an event and rebuild, so a dismissed slot
 * stays hidden for the life of the instance. View events fire at most once per instance, gated by
 * boolean flags and the current state.
 */
package app.messages3

import app.adslots.FooterAdSlotState
import app.adslots.HeaderAdSlotState
import app.analytics.EventTracker
import app.chat.messaging.MessagingMarker
import app.chat.messaging.SignalVisibilityPolicy
import app.chat.messaging.SignalVisibilityRule
import app.conversation.model.ConnectionState
import app.messaging.MessagingConfiguration
import app.messaging.MessagingDismissibleContentConfiguration
import app.messaging.MessagingToastConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal open class MessagingSlotsViewModel(
    private val configuration: MessagingConfiguration,
    private val trackingRepository: EventTracker,
    private val shouldShowHeaderAdSlotUseCase: SignalVisibilityRule,
    private val shouldShowFooterAdSlotUseCase: SignalVisibilityPolicy,
    private val shouldShowTooltipSlotUseCase: MessagingMarker,
) : MessagesViewModel {
    /**
     * Only updateState writes this flow, and it replaces the whole value; callers see it through
     * the read-only state below.
     */
    private val stateFlow = MutableStateFlow(MessagesAdSlotsState())
    override val state: StateFlow<MessagesAdSlotsState> = stateFlow.asStateFlow()

    // View tracking flags
    private var headerAdViewed = false
    private var tooltipViewed = false
    private var slotBViewed = false

    // Dismissal tracking flags
    private var headerAdDismissed = false
    private var footerAdDismissed = false

    /**
     * Stays null until loadConversationAds runs, so signals that arrive earlier are only stored
     * and are applied at the first load.
     */
    private var conversationId: String? = null
    private var signals: ConnectionState? = null

    /**
     * For example, a signals change before any load only stores the value, while the same change
     * after loadConversationAds("c1") rebuilds the state for "c1".
     */
    override fun updateSignals(signals: ConnectionState?) {
        this.signals = signals
        conversationId?.let { updateState(it) }
    }

    /**
     * Sends the slot B view event the first time the screen resumes while the footer slot is
     * shown; later resumes send nothing.
     */
    override fun onScreenResumed() {
        val currentState = state.value
        if (currentState.showFooterAdSlot && !slotBViewed) {
            trackingRepository.onShown(EVENT_SLOT_B_VIEWED)
            slotBViewed = true
        }
    }

    override fun openConversation(conversationId: String) {
        // The prompt configuration is read without being acted on.
        configuration.promptConfiguration
    }

    /**
     * Sends the header ad slot view event, not a tooltip event, and only when the header slot is
     * currently shown and no such event has been sent yet.
     */
    override fun showTooltip() {
        val currentState = state.value
        if (currentState.showHeaderAdSlot && !headerAdViewed) {
            trackingRepository.onShown(EVENT_HEADER_AD_SLOT_VIEWED)
            headerAdViewed = true
        }
    }

    /**
     * Sends the tooltip view event only while showTooltipSlot is true; updateState always
     * publishes false for it, so after any rebuild this branch is skipped.
     */
    override fun dismissTooltip() {
        val currentState = state.value
        if (currentState.showTooltipSlot && !tooltipViewed) {
            trackingRepository.onShown(EVENT_TOOLTIP_SLOT_VIEWED)
            if (conversationId != null) {
                configuration.promptConfiguration
            }
            tooltipViewed = true
        }
    }

    /**
     * Only records the slot B tap event; the state is not rebuilt.
     */
    override fun refreshAdSlots() {
        trackingRepository.recordEvent(EVENT_SLOT_B_TAPPED)
    }

    override fun loadConversationAds(conversationId: String) {
        this.conversationId = conversationId
        updateState(conversationId)
    }

    /**
     * Dismisses the header slot; when toastConfiguration is null nothing happens, with no flag,
     * callback or event. The flag is set before updateState so the rebuild already hides the
     * header.
     */
    override fun trackConversationViewed(conversationId: String) {
        val headerConfig = configuration.toastConfiguration
        if (headerConfig != null) {
            headerAdDismissed = true
            headerConfig.onDismissed.invoke(conversationId)
            trackingRepository.recordEvent(EVENT_HEADER_AD_SLOT_DISMISSED)
            updateState(conversationId)
        }
    }

    /**
     * Dismisses the footer slot, following the same order and null rule as the header dismissal
     * but using dismissibleContent.
     */
    override fun onConversationClosed(conversationId: String) {
        val footerConfig = configuration.dismissibleContent
        if (footerConfig != null) {
            footerAdDismissed = true
            footerConfig.onDismissed.invoke(conversationId)
            trackingRepository.recordEvent(EVENT_FOOTER_AD_SLOT_DISMISSED)
            updateState(conversationId)
        }
    }

    /**
     * A slot is shown only if its configuration exists, it was not dismissed and its rule accepts
     * the conversation and signals; the && chain skips the rule when either earlier check fails.
     */
    private fun updateState(conversationId: String) {
        configuration.promptConfiguration

        // Update header ad slot
        val headerConfig = configuration.toastConfiguration
        val showHeaderAd =
            headerConfig != null &&
                !headerAdDismissed &&
                shouldShowHeaderAdSlotUseCase.isVisible(conversationId, signals)

        // Only a DefaultToast produces slot content, so another toast type can publish
        // showHeaderAdSlot true with a null headerAdSlot.
        val headerAdSlotState =
            when (headerConfig) {
                is MessagingToastConfiguration.DefaultToast -> {
                    if (showHeaderAd) {
                        HeaderAdSlotState(
                            title = headerConfig.title,
                            description = headerConfig.description,
                            leadingIcon = headerConfig.leadingIcon,
                            leadingIconSize = headerConfig.leadingIconSize,
                            dismissIcon = headerConfig.dismissIcon,
                        )
                    } else {
                        null
                    }
                }
                else -> null
            }

        // Update footer ad slot
        val footerConfig = configuration.dismissibleContent
        val showFooterAd =
            footerConfig != null &&
                !footerAdDismissed &&
                shouldShowFooterAdSlotUseCase.isVisible(conversationId, signals)

        // Same as the header: only DefaultDismissibleContent yields content, and the visibility
        // flag is computed separately.
        val footerAdSlotState =
            when (footerConfig) {
                is MessagingDismissibleContentConfiguration.DefaultDismissibleContent -> {
                    if (showFooterAd) {
                        FooterAdSlotState(
                            title = footerConfig.title,
                            description = footerConfig.description,
                            leadingIcon = footerConfig.leadingIcon,
                            leadingIconSize = footerConfig.leadingIconSize,
                            dismissIcon = footerConfig.dismissIcon,
                        )
                    } else {
                        null
                    }
                }
                else -> null
            }

        // showTooltipSlot is always false and conversationData always null in every state
        // published here.
        stateFlow.value =
            MessagesAdSlotsState(
                showTooltipSlot = false,
                showHeaderAdSlot = showHeaderAd,
                showFooterAdSlot = showFooterAd,
                conversationData = null,
                headerAdSlot = headerAdSlotState,
                footerAdSlot = footerAdSlotState,
            )
    }

    /**
     * Event names sent to the tracker: view events go through onShown, taps and dismissals through
     * recordEvent.
     */
    companion object {
        private const val EVENT_SLOT_B_TAPPED = "bodemessaging_slotb_tapped"
        private const val EVENT_SLOT_B_VIEWED = "bodemessaging_slotb_viewed"
        private const val EVENT_TOOLTIP_SLOT_VIEWED = "bodemessaging_tooltipslot_viewed"
        private const val EVENT_HEADER_AD_SLOT_VIEWED = "bodemessaging_headeradslot_viewed"
        private const val EVENT_HEADER_AD_SLOT_DISMISSED = "bodemessaging_headeradslot_dismissed"
        private const val EVENT_FOOTER_AD_SLOT_DISMISSED = "bodemessaging_footeradslot_dismissed"
    }
}
