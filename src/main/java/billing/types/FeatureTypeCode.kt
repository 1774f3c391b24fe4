package billing.types

/**
 * The feature a subscription grants, used to filter the subscriptions list. It maps to the
 * generated SubscriptionsProductFeatureType by constant name; that enum has no entries yet, so
 * neither has this one.
 */
enum class FeatureTypeCode(val value: Int) {
    ;
}
