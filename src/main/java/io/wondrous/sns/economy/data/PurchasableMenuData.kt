/*
 * Bundles one purchasable menu tab with its catalog state and the products of type T listed for
 * it.
 */
package io.wondrous.sns.economy.data

import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.PurchasableMenuTab

data class PurchasableMenuData<T : Product>(
    val tab: PurchasableMenuTab,
    val productCatalogState: ProductCatalogState,
    val products: List<T>
)
