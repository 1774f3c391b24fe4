package billing.types

/**
 * The kind of a stored payment method. Mirrors the generated PaymentType by value; that enum has no entries yet, so neither has this one.
 */
enum class PaymentMethodType(val value: Int) {
    ;

    companion object {
        /** The entry with this code, or null when there is none. */
        fun fromValue(value: Int): PaymentMethodType? = entries.firstOrNull { it.value == value }
    }
}
