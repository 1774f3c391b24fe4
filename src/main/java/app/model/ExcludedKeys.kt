package app.model

/** Keys that will be excluded from the event data. */
internal object ExcludedKeys {
    /**
     * Keys to be excluded from all events.
     */
    val excludedKeys = setOf(
        "showcase_promotion_user_id",
    )
}
