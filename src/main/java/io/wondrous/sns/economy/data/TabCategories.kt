/*
 * Pairs a purchasable menu tab with the names of its categories.
 */
package io.wondrous.sns.economy.data

import io.wondrous.sns.economy.PurchasableMenuTab

class TabCategories(
    val tab: PurchasableMenuTab,
    val categories: List<String>
)
