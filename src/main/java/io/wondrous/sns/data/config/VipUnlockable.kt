/*
 * Maps each VIP unlockable to its configuration name and back again.
 */
package io.wondrous.sns.data.config

import kotlin.jvm.JvmStatic

enum class VipUnlockable(val configName: String) {
    VIP_BADGE("vipBadge"),
    ENTRANCE("entrance"),
    VIP_GIFTS("vipGifts"),
    CURRENCY_OFFERS("currencyOffers");

    companion object {
        @JvmStatic
        fun fromConfigName(text: String): VipUnlockable? {
            // The scan compares names exactly and case-sensitively, so unknown text yields null;
            // for example, "VipBadge" gives null.
            VipUnlockable.values().forEach {
                if (it.configName == text) return it
            }
            return null
        }
    }
}
