package io.wondrous.sns.economy.data

/**
 * What a purchasable menu tab shows: its products, or one of two empty states (a message for
 * this tab's own reason, or the generic one).
 */
enum class ProductCatalogState {
    CONTENT,
    EMPTY_SPECIFIC,
    EMPTY_GENERIC
}
