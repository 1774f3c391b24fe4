package app.session

import java.util.UUID

/**
 * Listener for per-message identity (message id and campaign id).
 */
public interface MessageListener {
    /**
     * campaignId may be null; implementations must accept an impression without one.
     */
    public fun onMessageImpression(messageId: UUID, campaignId: UUID?)
    public fun onMoreSitesClicked(moreSitesId: UUID)
    public fun onDismissed()
}
