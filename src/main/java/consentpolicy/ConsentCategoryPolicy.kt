package consentpolicy

/**
 * Consent category ids that the settings screen and deeplink resolution treat apart from the
 * ordinary permission categories: the do-not-sell category is shown in its own container and is
 * never a deeplink target.
 */
object ConsentCategoryPolicy {
    private const val DO_NOT_SELL_ID = "do_not_sell"

    fun isDoNotSellCategory(id: String): Boolean = id == DO_NOT_SELL_ID

    fun isForced(id: String): Boolean = isDoNotSellCategory(id)
}
