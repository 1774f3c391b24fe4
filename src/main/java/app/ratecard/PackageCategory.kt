package app.ratecard

/**
 * What buying a rate card package does: a consumable pack, a new subscription, or an upgrade of the
 * member's subscription; Unknown for a category the app does not know (RateCardMapper maps the
 * DTO's category onto it). No file held it.
 */
enum class PackageCategory {
    Consumable,
    Subscription,
    Upgrade,
    Unknown,
}
