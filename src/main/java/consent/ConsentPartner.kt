/*
 * Holds one partner's consent record, where userConsent and metadata are mutable, so any holder of
 * a shared instance sees later changes.
 */
package consent

data class ConsentPartner(
    val id: String,
    val name: String,
    val categoryId: String,
    val required: Boolean,
    val editable: Boolean,
    var userConsent: Boolean,
    var metadata: MutableList<ConsentPartnersMetadataEntity> = mutableListOf(),
    val enabled:Boolean? = null,
) {
    /**
     * Accepts enabled without metadata and starts metadata as a fresh empty ArrayList.
     */
    constructor(
        id: String,
        name: String,
        categoryId: String,
        required: Boolean,
        editable: Boolean,
        userConsent: Boolean,
        enabled: Boolean?,
    ) : this(id, name, categoryId, required, editable, userConsent, ArrayList(), enabled)
}
