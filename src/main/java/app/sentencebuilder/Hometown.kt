package app.sentencebuilder

/**
 * The hometown answer of the sentence builder, by the option's value.
 */
enum class Hometown(val id: Int) {
    FARM(1),
    SMALL_TOWN(2),
    SUBURBS(3),
    CITY(4),
    WHEREVER(5);

    companion object {
        /** Null for a value that stands for no Hometown. */
        fun fromId(id: Int): Hometown? = entries.firstOrNull { it.id == id }
    }
}
