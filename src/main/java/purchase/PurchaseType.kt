package purchase

/**
 * What a Play purchase buys: a consumable (boosts, super likes, notes), a new subscription, or an
 * upgrade of the current subscription. No file held it; written from its callers (PurchaseClient,
 * BillingUseCase, BillingClientImpl).
 */
enum class PurchaseType {
    CONSUMABLE,
    SUBSCRIPTION,
    UPGRADE,
}
