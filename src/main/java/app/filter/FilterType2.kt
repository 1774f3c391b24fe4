package app.filter

/**
 * How an advanced filter is chosen, from the search filter's selection type code (the wire's
 * FilterOptionSelectionType: Toggle travels as 0, MultipleChoice as 1). Any other code, or none,
 * is Unknown.
 */
enum class FilterType2(val value: Int) {
    Toggle(0),
    MultiChoice(1),
    Unknown(-1);

    companion object {
        fun fromValue(value: Int?): FilterType2 = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
