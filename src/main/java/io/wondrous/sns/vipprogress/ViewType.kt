package io.wondrous.sns.vipprogress

/**
 * Where the VIP progress is shown; each place has its own config flag.
 */
enum class ViewType {
    RECHARGE,
    SETTINGS
}
