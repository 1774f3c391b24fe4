package app.filter

/**
 * One choice of an advanced filter: the option id it sends and the text it shows.
 */
data class FilterOption(
    val value: String,
    val label: String,
)
