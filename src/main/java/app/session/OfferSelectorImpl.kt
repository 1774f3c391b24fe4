/*
 * Picks the first presentable message from CurrentMessagesRepository. When an offer type is given,
 * it searches that type's messages. Otherwise it searches the active messages and skips every
 * MORE_SITES message. Only interstitials and sheets qualify, and null means nothing matched.
 */
package app.session

import app.mercury2.MercuryInterstitial
import app.mercury2.MercuryMessage
import app.mercury2.MercurySheet
import app.model.OfferType2
import app.repository.CurrentMessagesRepository

internal class OfferSelectorImpl(
    private val currentMessagesRepository: CurrentMessagesRepository,
) : OfferSelector {

    /**
     * Synchronized on this instance, so concurrent selections read the repository one at a time.
     */
    @Synchronized
    override fun selectOffer(
        offerType: OfferType2?,
    ): MercuryMessage? = if (offerType != null) {
        // Messages without a presentation are dropped before the eligibility check, and the
        // repository's order decides which match wins.
        currentMessagesRepository
            .getMessagesByOfferType(offerType)
            .mapNotNull { it.toPresentation() }.firstNotNullOfOrNull { presentation ->
                if (presentation.isEligible()) {
                    presentation
                } else {
                    null
                }
            }
    } else {
        // MORE_SITES ids are collected first, so that when no type is given, more-sites offers are
        // never chosen from the active list.
        val moreSites: Set<String> = currentMessagesRepository
            .getMessagesByOfferType(OfferType2.MORE_SITES)
            .map { it.messageId }
            .toSet()
        currentMessagesRepository.getActiveMessages().firstNotNullOfOrNull { presentation ->
            if (presentation.isEligible() && presentation.messageId !in moreSites) {
                presentation
            } else {
                null
            }
        }
    }

    /**
     * A message is eligible only if it is an interstitial or a sheet, and any other MercuryMessage
     * subtype is skipped.
     */
    private fun MercuryMessage.isEligible() = this is MercuryInterstitial || this is MercurySheet
}
