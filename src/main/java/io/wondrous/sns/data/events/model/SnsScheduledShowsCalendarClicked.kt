/*
 * Event body with no fields, for a scheduled shows calendar tap.
 */
package io.wondrous.sns.data.events.model

class SnsScheduledShowsCalendarClicked : TmgEventBody(schema) {
    companion object {
        private val schema = TmgEventSchema("s_mobile_show_calendar_tapped", 1)
    }
}
