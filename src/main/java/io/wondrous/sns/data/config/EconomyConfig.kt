package io.wondrous.sns.data.config

/**
 * The live economy's settings: which parts (gifts, free gifts, cashout, in-app purchases) are on,
 * how the balance is kept, and where payment product assets are served from.
 */
interface EconomyConfig {
    val isBalanceDeterminedByClient: Boolean
    val isCashoutEnabled: Boolean
    val isEnabled: Boolean
    val isFreeGiftsEnabled: Boolean
    val isGiftsEnabled: Boolean
    val isIapEnabled: Boolean
    val isRemoteBalanceUpdateSuppressed: Boolean
    val invalidateBalanceOnDisplay: Boolean
    val paymentProductAssetsBaseUrl: String?
    val productCatalogPrefix: String?
    val updateCurrencyDebounceMs: Long
}
