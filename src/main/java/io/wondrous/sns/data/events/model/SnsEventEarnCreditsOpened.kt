/*
 * Declares no fields of its own, so only its schema marks that the earn credits screen was opened.
 */
package io.wondrous.sns.data.events.model

internal class SnsEventEarnCreditsOpened : TmgEventBody(EARN_CREDITS_OPENED_SCHEMA) {

    companion object {
        private val EARN_CREDITS_OPENED_SCHEMA = TmgEventSchema(
            "s_mobile_tmglive_ui_earn_credits_clicked",
            1
        )
    }
}
