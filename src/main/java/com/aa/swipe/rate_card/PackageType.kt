/*
 * Lists the package kinds, each tagged with a private lowercase string.
 */
package com.aa.swipe.rate_card

enum class PackageType(private val value: String) {
    CONSUMABLE("consumable"),
    SUBSCRIPTION("subscription"),
    UNKNOWN("unknown");
}
