/*
 * Translates string ids from the messaging screen into AnalyticsEvent values so EventTracker can
 * report them, returning null for any id it does not recognise. It accepts ids that start with
 * messagescreen_ and ids that start with bodemessaging_, and each lookup is an exact string match.
 */
package app.analytics.di

import analytics.events.AnalyticsEvent

/**
 * One of the EventAdapter implementations that EventTracker consults in turn; it holds no state,
 * so one instance can be shared.
 */
class BodeMessagingEventAdapter : EventAdapter {
    /**
     * Returns null rather than throwing on an unknown id, which lets EventTracker move on to the
     * next adapter and drop the event if none matches.
     */
    override fun mapEvent(id: String): AnalyticsEvent? {
        // Matching is exact and case-sensitive: bodemessaging_rtn_viewed yields BM_RTN_VIEWED,
        // while Bodemessaging_rtn_viewed or an empty id reaches the else branch. The branches, not
        // the id text, choose the event, so bodemessaging_slotb_tapped and
        // bodemessaging_slotb_viewed report the FOOTERADSLOT events.
        return when (id) {
            "messagescreen_back_tapped" -> AnalyticsEvent.BM_BACK_TAPPED
            "messagescreen_profilethumbnail_tapped" -> AnalyticsEvent.BM_PROFILETHUMBNAIL_TAPPED
            "messagescreen_secondarymenu_tapped" -> AnalyticsEvent.BM_SECONDARYMENU_TAPPED
            "messagescreen_threedots_tapped" -> AnalyticsEvent.BM_THREEDOTS_TAPPED
            "bodemessaging_areyousure_delete_tapped" -> AnalyticsEvent.BM_AREYOUSURE_DELETE_TAPPED
            "bodemessaging_areyousure_edit_tapped" -> AnalyticsEvent.BM_AREYOUSURE_EDIT_TAPPED
            "bodemessaging_areyousure_send_tapped" -> AnalyticsEvent.BM_AREYOUSURE_SEND_TAPPED
            "bodemessaging_areyousure_viewed" -> AnalyticsEvent.BM_AREYOUSURE_VIEWED
            "bodemessaging_convo_viewed" -> AnalyticsEvent.BM_CONVO_VIEWED
            "bodemessaging_timestamps_viewed" -> AnalyticsEvent.BM_TIMESTAMPS_VIEWED
            "bodemessaging_send_tapped" -> AnalyticsEvent.BM_SEND_TAPPED
            "bodemessaging_input_tapped" -> AnalyticsEvent.BM_INPUT_TAPPED
            "bodemessaging_headeradslot_dismissed" -> AnalyticsEvent.BM_HEADERADSLOT_DISMISSED
            "bodemessaging_headeradslot_viewed" -> AnalyticsEvent.BM_HEADERADSLOT_VIEWED
            "bodemessaging_tooltipslot_dismissed" -> AnalyticsEvent.BM_TOOLTIPSLOT_DISMISSED
            "bodemessaging_tooltipslot_viewed" -> AnalyticsEvent.BM_TOOLTIPSLOT_VIEWED
            "bodemessaging_specialinteractionslot_viewed" -> AnalyticsEvent.BM_SPECIALINTERACTIONSLOT_VIEWED
            "bodemessaging_specialinteractionemptystateslot_viewed" -> AnalyticsEvent.BM_SPECIALINTERACTION_EMPTYSTATESLOT_VIEWED
            "bodemessaging_slotb_tapped" -> AnalyticsEvent.BM_FOOTERADSLOT_TAPPED
            "bodemessaging_slotb_viewed" -> AnalyticsEvent.BM_FOOTERADSLOT_VIEWED
            "bodemessaging_footeradslot_dismissed" -> AnalyticsEvent.BM_FOOTERADSLOT_DISMISSED
            "bodemessaging_state_read_viewed" -> AnalyticsEvent.BM_STATE_READ_VIEWED
            "bodemessaging_state_sent_viewed" -> AnalyticsEvent.BM_STATE_SENT_VIEWED
            "bodemessaging_state_failed_viewed" -> AnalyticsEvent.BM_STATE_FAILED_VIEWED
            "bodemessaging_state_failed_tapped" -> AnalyticsEvent.BM_STATE_FAILED_TAPPED
            "bodemessaging_emptystate_viewed" -> AnalyticsEvent.BM_EMPTYSTATE_VIEWED
            "bodemessaging_keyboard_dismissed" -> AnalyticsEvent.BM_KEYBOARD_DISMISSED
            "bodemessaging_typingindicator_viewed" -> AnalyticsEvent.BM_TYPINGINDICATOR_VIEWED
            "bodemessaging_rtn_tapped" -> AnalyticsEvent.BM_RTN_TAPPED
            "bodemessaging_rtn_viewed" -> AnalyticsEvent.BM_RTN_VIEWED
            else -> null
        }
    }
}
