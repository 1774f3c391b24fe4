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

    /**
     * Cards come out in the order invite, guest list, get ticket, photos.
     */
    fun buildOptions(event: EventDetailModel): kotlinx.collections.immutable.ImmutableList<EventTipModel> {
        // Returns before any card is built, so the result is empty.
        if (event.isPast) return kotlinx.collections.immutable.persistentListOf()

        val invite = EventTipModel(
            key = "invite_friends",
            iconRes = R.drawable.ic_event_card_invite,
            cardWidth = androidx.compose.ui.unit.Dp(111f),
            cardHeight = androidx.compose.ui.unit.Dp(102f),
            nameRes = R.string.event_shortcut_card_invite_name,
            descriptionRes = R.string.event_shortcut_card_invite_description,
            actionLabelRes = R.string.event_shortcut_card_invite_action
        )

        val guestList = EventTipModel(
            key = "guest_list",
            iconRes = R.drawable.ic_event_card_guest_list,
            cardWidth = androidx.compose.ui.unit.Dp(126f),
            cardHeight = androidx.compose.ui.unit.Dp(102f),
            nameRes = R.string.event_shortcut_card_guest_list_name,
            descriptionRes = R.string.event_shortcut_card_guest_list_description,
            actionLabelRes = if (event.isRsvpd) {
                // Guests who already RSVP'd get the view label; others get the go label and the
                // black theme.
                R.string.event_shortcut_card_guest_list_action_view
            } else {
                R.string.event_shortcut_card_guest_list_action_go
            },
            blackTheme = !event.isRsvpd
        )

        val photos = EventTipModel(
            key = "take_photos",
            iconRes = R.drawable.ic_event_card_take_photos,
            cardWidth = androidx.compose.ui.unit.Dp(130f),
            cardHeight = androidx.compose.ui.unit.Dp(102f),
            nameRes = R.string.event_shortcut_card_take_photos_name,
            descriptionRes = R.string.event_shortcut_card_take_photos_description
        )

        // Built even when unused, and the only card with a 92 rather than 102 height.
        val getTicket = EventTipModel(
            key = "get_ticket",
            iconRes = R.drawable.ic_event_card_get_ticket,
            cardWidth = androidx.compose.ui.unit.Dp(102f),
            cardHeight = androidx.compose.ui.unit.Dp(92f),
            nameRes = R.string.event_shortcut_card_get_ticket_name,
            descriptionRes = R.string.event_shortcut_card_get_ticket_description,
            actionLabelRes = R.string.event_shortcut_card_get_ticket_action
        )

        // listOfNotNull drops the null slot when there is no RSVP URL, leaving three cards instead
        // of four.
        return listOfNotNull(
                invite,
                guestList,
                if (event.rsvpUrl != null) getTicket else null,
                photos
            ).toImmutableList()
    }
}
