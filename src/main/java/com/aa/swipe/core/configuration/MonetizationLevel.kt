package com.aa.swipe.core.configuration

/**
 * What monetization features are enabled in the app right now.
 */
enum class MonetizationLevel(val value: String) {
    /**
     * Each value string is distinct, so it identifies exactly one level.
     */
    UNKNOWN("Unknown"),
    NONE("None"),
    CONSUMABLES("Consumables"),
    PREMIUM("Premium"),
    ALL("All");
}
