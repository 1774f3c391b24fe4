package app.session

import java.util.UUID

/**
 * These callbacks follow the displayed modal. Every call to onDismissed() starts a new modal
 * generation.
 */
internal interface MessageListener {
    fun onMessageImpression(messageId: UUID, campaignId: UUID?)

    fun onMoreSitesClicked(moreSitesId: UUID)

    fun onDismissed()
}
