package app.ads2

/**
 * The ad network the app asks for ads, chosen in the developer settings by [value].
 */
enum class AdSource(val value: String) {
    Dfp("dfp"),
    ;

    companion object {
        /** An unknown value falls back to Dfp. */
        fun fromString(value: String): AdSource = entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Dfp
    }
}
