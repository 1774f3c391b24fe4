/*
 * Gift sort orders, each carrying an optional string value; DEFAULT has none.
 */
package io.wondrous.sns.data.economy

enum class TmgGiftsSortOrder(val value: String?) {
    PURCHASE_PRICE("purchase.price"),
    DEFAULT(null);
}
