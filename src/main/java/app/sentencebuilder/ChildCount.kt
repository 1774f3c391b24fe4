package app.sentencebuilder

/**
 * The family-size answer of the sentence builder, by the option's value (the number of children).
 */
enum class ChildCount(val count: Int) {
    NONE(0),
    ONE(1),
    TWO(2),
    SOME(3),
    MANY(4),
    LOTS(5);

    companion object {
        /** Null for a value that stands for no ChildCount. */
        fun fromCount(count: Int): ChildCount? = entries.firstOrNull { it.count == count }
    }
}
