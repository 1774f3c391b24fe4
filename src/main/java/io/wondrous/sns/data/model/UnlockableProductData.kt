/*
 * Holds one unlockable product: its purchase and exchange prices, images and links, availability
 * times, tag and requirement sets, sort weight and lock state. Every property is fixed at
 * construction except pathToDownloadedSource, which callers can reassign.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.economy.CurrencyAmount

data class UnlockableProductData(
    override val id: String,
    override val purchaseValue: CurrencyAmount,
    override val exchangeValue: CurrencyAmount,
    override val productImageUrl: String?,
    override val productSku: String,
    override val displayName: String,
    override val productUrl: String,
    override val lockedProductImageUrl: String,
    override val liveDate: Long,
    override val expirationDate: Long,
    override val tags: Set<String>,
    override val requiresAny: Set<String>,
    override val requiresHint: UnlockableHint? = null,
    override val sortWeight: Int = -1,
    override val isPurchasable: Boolean,
    override val state: UnlockableProductState,
    override var pathToDownloadedSource: String?,
    override val humanReadableCost: String,
    override val upsellText: String? = null
) : UnlockableProduct {

    /**
     * Computed once from state when the instance is built. Because state is a val and copy() runs
     * the constructor again, it always matches state.
     */
    override val isUnlocked: Boolean = state == UnlockableProductState.UNLOCKED
}
