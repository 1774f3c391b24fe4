package io.wondrous.sns.economy

/** The place a recharge/consumables screen is opened from (passed in its arguments, so Serializable as an enum). */
enum class ConsumablesScreenType {
    UNKNOWN,
    BATTLES,
    DIAMONDS_MODAL,
    NEXT_DATE_SKIP_LINE
}
