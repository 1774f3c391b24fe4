package purchase

/**
 * The outcome of a purchase flow as PurchaseClient reports it and BillingUseCase passes it on:
 * bought and provisioned, pending (bought, provisioning follows), or failed with an optional
 * message. No file held it; written from its callers (BillingUseCase, RateCardViewModel).
 */
sealed class PurchaseResult {
    data object Success : PurchaseResult()

    data object Pending : PurchaseResult()

    sealed class Failure(open val message: String?) : PurchaseResult() {
        /** The user backed out of the Play sheet. */
        data object Cancelled : Failure(null)

        /** Play or the backend turned the purchase down. */
        data class Rejected(override val message: String?) : Failure(message)

        /** Billing is not available on this device or for this product. */
        data class Unavailable(override val message: String?) : Failure(message)

        data class Unknown(override val message: String?) : Failure(message)
    }
}
