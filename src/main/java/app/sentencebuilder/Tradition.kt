package app.sentencebuilder

/**
 * The family-tradition answer of the sentence builder, by the option's value.
 */
enum class Tradition(val id: Int) {
    SUNDAY_DINNERS(1),
    FAITH_AT_CENTER(2),
    BIG_TRIPS(3),
    HOLIDAY_GATHERINGS(4),
    FAVORITE_RECIPES(5),
    YEARLY_REUNIONS(6),
    VOLUNTEER_TOGETHER(7),
    HOME_AT_HOLIDAYS(8),
    CELEBRATE_BIRTHDAYS(9),
    WRITE_LETTERS(10),
    SCHOOL_PHOTOS(11),
    BACKGROUND_STORIES(12),
    CARRY_TRADITIONS(13),
    ONE_ON_ONE_TRIPS(14),
    SPECIAL_SUMMER_PLACE(15),
    CELEBRATE_MILESTONES(16),
    COUPLES_GETAWAY(17);

    companion object {
        /** Null for a value that stands for no Tradition. */
        fun fromId(id: Int): Tradition? = entries.firstOrNull { it.id == id }
    }
}
