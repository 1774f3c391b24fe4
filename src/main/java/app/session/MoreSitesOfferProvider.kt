/*
 * Acts as a TransferProvider that builds the MORE_SITES interstitial to show, or null. It returns
 * null unless the consent settings are configured, a MORE_SITES message exists, that message
 * yields a more-sites URL, and the repository finds the message for the configured brand with that
 * URL. The result reuses that message's id and presentation paths, and it is marked high priority
 * when the message is a consent offer.
 */
package app.session

import app.component.ConsentSettings
import app.mercury2.MercuryInterstitial
import app.model.OfferType2
import app.model.getMoreSitesUrl
import app.messaging3.CurrentMessagesRepository

internal class MoreSitesOfferProvider(
    private val currentMessagesRepository: CurrentMessagesRepository,
    private val brandConfigurationContainer: ConsentSettings
) : TransferProvider {

    override fun invoke(): MercuryInterstitial? {
        val config = brandConfigurationContainer.getConfigState()
        if (config !is ConsentSettings.ConfigState.Configured) {
            return null
        }
        val interstitial = currentMessagesRepository.findFirstByOfferType(OfferType2.MORE_SITES) ?: return null
        // The value named campaignId is the URL returned by getMoreSitesUrl, and it is used as the
        // brand lookup key.
        val campaignId = interstitial.getMoreSitesUrl() ?: return null
        // The looked-up message is discarded, so only its presence lets the method go on.
        currentMessagesRepository.getMessageWithBrand(interstitial.messageId, config.config.brand, campaignId)
            ?: return null
        return MercuryInterstitial(
            messageId = interstitial.messageId,
            webAppUrl = interstitial.presentationWebAppUrl,
            localAssetsPath = interstitial.presentationLocalAssetsPath,
            highPriority = interstitial.isConsentOffer()
        )
    }
}
