/*
 * Produces the ordered shortcut cards for an event detail screen from fixed drawables, sizes and
 * string resources. Only three things change the result: whether the event is past, whether it is
 * RSVP'd, and whether it has an RSVP URL. Each card carries a stable string id, and the result is
 * an immutable list.
 */
package event.mapper

import app.events2.EventDetailModel
import app.events2.EventTipModel
import com.aa.swipe.R
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds the event shortcut cards.
 *
 * The invite, guest list and photo cards are always present; the get-ticket card is
 * added only when the event has an RSVP URL. Past events get no cards at all.
 */
class EventOptionsBuilder {

    fun buildOptions(event: EventDetailModel): kotlinx.collections.immutable.ImmutableList<EventTipModel> {
        // Returns before any card is built, so a past event yields an empty list whatever its RSVP
        // state.
        if (event.isPast) return kotlinx.collections.immutable.persistentListOf()

        val invite = EventTipModel(
            id = "invite_friends",
            illustrationResId = R.drawable.ic_event_card_invite,
            illustrationWidth = androidx.compose.ui.unit.Dp(111f),
            illustrationHeight = androidx.compose.ui.unit.Dp(102f),
            titleRes = R.string.event_shortcut_card_invite_name,
            descriptionRes = R.string.event_shortcut_card_invite_description,
            ctaTextRes = R.string.event_shortcut_card_invite_action
        )

        val guestList = EventTipModel(
            id = "guest_list",
            illustrationResId = R.drawable.ic_event_card_guest_list,
            illustrationWidth = androidx.compose.ui.unit.Dp(126f),
            illustrationHeight = androidx.compose.ui.unit.Dp(102f),
            titleRes = R.string.event_shortcut_card_guest_list_name,
            descriptionRes = R.string.event_shortcut_card_guest_list_description,
            ctaTextRes = if (event.isRsvpd) {
                // Guests who already RSVP'd get the view label; others get the go label.
                R.string.event_shortcut_card_guest_list_action_view
            } else {
                R.string.event_shortcut_card_guest_list_action_go
            }
        )

        // Unlike the other three cards, the photo card sets no call-to-action text.
        val photos = EventTipModel(
            id = "take_photos",
            illustrationResId = R.drawable.ic_event_card_take_photos,
            illustrationWidth = androidx.compose.ui.unit.Dp(130f),
            illustrationHeight = androidx.compose.ui.unit.Dp(102f),
            titleRes = R.string.event_shortcut_card_take_photos_name,
            descriptionRes = R.string.event_shortcut_card_take_photos_description
        )

        // Built on every call but kept only when rsvpUrl is non-null, so even a blank URL keeps
        // it.
        val getTicket = EventTipModel(
            id = "get_ticket",
            illustrationResId = R.drawable.ic_event_card_get_ticket,
            illustrationWidth = androidx.compose.ui.unit.Dp(102f),
            illustrationHeight = androidx.compose.ui.unit.Dp(92f),
            titleRes = R.string.event_shortcut_card_get_ticket_name,
            descriptionRes = R.string.event_shortcut_card_get_ticket_description,
            ctaTextRes = R.string.event_shortcut_card_get_ticket_action
        )

        // The order is fixed as invite, guest list, ticket, photos, so the ticket card, when
        // present, sits between the guest list and photos. listOfNotNull drops only the absent
        // ticket slot. For example, a future event without an RSVP URL yields three cards, and one
        // with a URL yields four.
        return listOfNotNull(
                invite,
                guestList,
                if (event.rsvpUrl != null) getTicket else null,
                photos
            ).toImmutableList()
    }
}
