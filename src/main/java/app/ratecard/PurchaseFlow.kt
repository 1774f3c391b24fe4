package app.ratecard

/**
 * How a rate card's purchase is completed: in the app (Play billing), through the user-choice
 * billing drawer, or on the web checkout. No file held it; its entries are the ones the callers use.
 */
enum class PurchaseFlow {
    InApp,
    UserChoiceDrawer,
    Web,
}
