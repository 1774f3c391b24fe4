package consent

/**
 * Metadata entry of a consent partner, including extra information such as a description and url
 * @see ConsentPartner
 */
data class ConsentPartnersMetadataEntity(
    val id: Int = 0,
    val partnerId: String,
    val name: String,
    val description: String,
    val url: String,
)
