/*
 * Checks a package list's banner template for the default subscription upgrade case.
 */
package app.offer

import app.ratecard.BannerVisibility

/**
 * Only the first package counts; an empty list yields null from firstOrNull, which never equals
 * the enum value, so the result is false.
 */
fun List<PackageModel>.hasDefaultSubscriptionUpgrade(): Boolean =
    this.firstOrNull()?.template == BannerVisibility.DefaultSubscriptionUpgrade
