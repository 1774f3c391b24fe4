/*
 * Models rows of a consent list: the three partner-based subtypes copy a partner's name, metadata,
 * editable flag and consent into the shared base fields.
 */
package consent

import com.aa.swipe.consent.category.model.ConsentCategory

sealed class ConsentListItem(
    val name: String = "",
    val metadata: List<ConsentPartnersMetadataEntity> = emptyList(),
    val clickable: Boolean = true,
    val hasConsented: Boolean = true
) {
    /**
     * Keeps the defaults: empty name, no metadata, clickable and consented.
     */
    class DefaultItem() : ConsentListItem()
    /**
     * Partner editable becomes clickable and userConsent becomes hasConsented; this subtype also
     * carries its category.
     */
    class CategoryItem(partner: ConsentPartner, val category: ConsentCategory) :
        ConsentListItem(partner.name, partner.metadata, partner.editable, partner.userConsent)

    class PartnerItem(partner: ConsentPartner) :
        ConsentListItem(partner.name, partner.metadata, partner.editable, partner.userConsent)

    class PartnerSummaryItem(partner: ConsentPartner) :
        ConsentListItem(partner.name, partner.metadata, partner.editable, partner.userConsent)
}
