package io.wondrous.sns.data.consumables

/** How a consumable boost applies. */
enum class ConsumablesBoostType {
    FLAT,
    TIMED,
    NOT_DEFINED
}
