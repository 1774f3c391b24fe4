/*
 * Lists the rate card package kinds, each tying its JSON string to the view that displays it.
 * Moshi matches the @Json names when reading, while getFrom matches the value strings
 * case-insensitively, and each constant's buildView creates an OptionsSubRate for a given Context.
 */
package com.aa.swipe.model

import android.content.Context
import androidx.annotation.Keep
import com.aa.swipe.ratecard2.options.packages.OptionsSubRate
import com.aa.swipe.ratecard2.options.packages.PackageRateCard
import com.aa.swipe.ratecard2.options.packages.UpgradeRateCard
import com.squareup.moshi.Json

@Keep
enum class RateCardPackageType(val value: String) {
    @Json(name = "unknown")
    Unknown("unknown") {
        // Unknown reuses Subscription's view, so it yields a PackageRateCard.
        override fun buildView(context: Context) = Subscription.buildView(context)
    },
    @Json(name = "consumable")
    Consumable("consumable") {
        override fun buildView(context: Context): OptionsSubRate = PackageRateCard(context, null)
    },
    @Json(name = "subscription")
    Subscription("subscription") {
        override fun buildView(context: Context): OptionsSubRate = PackageRateCard(context, null)
    },
    @Json(name = "upgrade")
    Upgrade("upgrade") {
        override fun buildView(context: Context): OptionsSubRate = UpgradeRateCard(context, null)
    },
    @Json(name = "multiple")
    Multiple("multiple") {
        // Multiple delegates through Unknown to Subscription, ending in a PackageRateCard.
        override fun buildView(context: Context): OptionsSubRate = Unknown.buildView(context)
    };

    //region Factory
    companion object {
        @JvmStatic
        fun getFrom(type: String?) = values().firstOrNull {
            it.value.equals(type, true)
        } ?: Unknown

        @JvmStatic
        fun getFrom(type: RateCardPackageType, pack: Package): RateCardPackageType {
            val isMultiple = type == Multiple || type == Unknown
            return if (isMultiple) getFrom(pack.type) else type
        }
    }

    //region Base Class Structure
    abstract fun buildView(context: Context): OptionsSubRate
    //endregion
}
