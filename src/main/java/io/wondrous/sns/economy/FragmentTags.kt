package io.wondrous.sns.economy

/**
 * Tags of the economy's fragments, by which screens find one already shown (no file held it; written from
 * BaseMiniProfileDialogFragment's gift menu lookup).
 */
object FragmentTags {
    const val GIFT_MENU = "sns.economy.giftMenu"
}
