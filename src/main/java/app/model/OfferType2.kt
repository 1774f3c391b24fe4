package app.model

/**
 * Kind of offer a Mercury message carries; unlisted API message types map to UNKNOWN.
 */
enum class OfferType2 {
    PROFILE_TRANSFER,
    CONSENT,
    ACTIVATION_NUDGE,
    REACTIVATION,
    IN_BRAND_PROMOTION,
    CROSS_BRAND_PROMOTION,
    SURVEY,
    MORE_SITES,
    UNKNOWN;

    /** The offer type as analytics attributes carry it: the constant's name in lower case. */
    val value: String get() = name.lowercase()
}
