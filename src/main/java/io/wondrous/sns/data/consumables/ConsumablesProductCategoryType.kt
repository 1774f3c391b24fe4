package io.wondrous.sns.data.consumables

/** Who a consumable product is for. */
enum class ConsumablesProductCategoryType {
    STREAMER,
    VIEWER,
    NOT_DEFINED
}
