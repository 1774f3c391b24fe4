/*
 * Value record of an offer: ids, type, last-seen time, consent and properties.
 */
package app.model

import java.time.Instant

data class DomainOfferDetails(
    val offerId: String,
    val displayId: String,
    val offerType: OfferType2,
    val lastSeenAt: Instant,
    val consentId: String?,
    val properties: Map<String, String>
) {
    companion object
}
