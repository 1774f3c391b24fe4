package billing.types

/**
 * The state of the member's subscription in the summary. Mirrors the generated SubscriptionState by value; that enum has no entries yet, so neither has this one.
 */
enum class SubscriptionState(val value: Int) {
    ;

    companion object {
        /** The entry with this code, or null when there is none. */
        fun fromValue(value: Int): SubscriptionState? = entries.firstOrNull { it.value == value }
    }
}
