package billing.types

/**
 * The kind of product a purchase is provisioned as; mirrors the generated ProvisionProductType by
 * value.
 */
enum class ProductTypeCode(val value: Int) {
    RenewableSubscription(0),
    NonRenewableAddOn(1),
    UnitProduct(2);

    companion object {
        /** The entry with this code; the app only sends codes of its own entries. */
        fun fromValue(value: Int): ProductTypeCode = entries.first { it.value == value }
    }
}
