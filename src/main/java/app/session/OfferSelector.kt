/*
 * Declares choosing one message to present, optionally filtered by offer type.
 */
package app.session

import app.mercury2.MercuryMessage
import app.model.OfferType2

interface OfferSelector {
    fun selectOffer(
        offerType: OfferType2?,
    ): MercuryMessage?
}
