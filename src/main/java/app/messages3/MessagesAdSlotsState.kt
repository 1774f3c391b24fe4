/*
 * View state for the tooltip, header and footer ad slots.
 */
package app.messages3

import adslots.AttachmentItem
import adslots.FooterAdSlotState
import adslots.HeaderAdSlotState

/**
 * Each slot pairs a visibility flag with a nullable view state; nothing here keeps the two
 * consistent.
 */
data class MessagesAdSlotsState(
    val showTooltipSlot: Boolean = false,
    val showHeaderAdSlot: Boolean = false,
    val showFooterAdSlot: Boolean = false,
    val tooltipSlotViewState: AttachmentItem? = null,
    val headerAdSlotViewState: HeaderAdSlotState? = null,
    val footerAdSlotViewState: FooterAdSlotState? = null,
)
