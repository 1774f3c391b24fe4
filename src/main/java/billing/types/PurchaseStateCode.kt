package billing.types

/**
 * A Play purchase's state as the app carries it; mirrors the generated ClientPurchaseState by
 * value (Play Billing's PurchaseState codes).
 */
enum class PurchaseStateCode(val value: Int) {
    UnspecifiedState(0),
    Purchased(1),
    Pending(2);

    companion object {
        /** The entry with this code; a code Play does not define is the unspecified state. */
        fun fromValue(value: Int): PurchaseStateCode = entries.firstOrNull { it.value == value } ?: UnspecifiedState
    }
}
