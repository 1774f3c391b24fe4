package billing.types

/**
 * The member's subscription tier in the summary. Codes as in FeaturesStatusSubscriptionType
 * (the features-status tier ids); only the tiers callers name are listed.
 */
enum class SubscriptionTypeCode(val value: Int) {
    None(0),
    AffinityPremium(10),
    AffinityElite(11),
    ;

    companion object {
        /** The entry with this code, or null when there is none. */
        fun fromValue(value: Int): SubscriptionTypeCode? = entries.firstOrNull { it.value == value }
    }
}
