package purchase

import com.android.billingclient.api.BillingClient

/**
 * What a Play purchase buys: a consumable (boosts, super likes, notes), a new subscription, or an
 * upgrade of the current subscription. No file held it; written from its callers (PurchaseClient,
 * BillingUseCase, BillingClientImpl).
 */
enum class PurchaseType {
    CONSUMABLE,
    SUBSCRIPTION,
    UPGRADE,
    ;

    /** The Play product type the product is queried under: in-app for consumables, subs otherwise. */
    val productType: String
        get() = if (this == CONSUMABLE) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
}
