package billing.types

/**
 * The unit a subscription's duration is counted in. Mirrors the generated DurationUnitType by value; that enum has no entries yet, so neither has this one.
 */
enum class DurationUnitCode(val value: Int) {
    ;

    companion object {
        /** The entry with this code, or null when there is none. */
        fun fromValue(value: Int): DurationUnitCode? = entries.firstOrNull { it.value == value }
    }
}
