package billing.types

/**
 * The member's subscription tier in the summary. Mirrors the generated SubscriptionType by value; that enum has no entries yet, so neither has this one.
 */
enum class SubscriptionTypeCode(val value: Int) {
    ;

    companion object {
        /** The entry with this code, or null when there is none. */
        fun fromValue(value: Int): SubscriptionTypeCode? = entries.firstOrNull { it.value == value }
    }
}
