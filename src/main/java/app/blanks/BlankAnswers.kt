/*
 * Turns a user's sentence-builder answers into typed values and picks the illustration for the
 * current story. Answers arrive as a map from attribute ID to a stored answer string.
 * selectedOptionValue turns one blank's answer into its option's integer value. mapAnswer applies
 * that to the blank with a given attribute ID and converts the value with a mapper, which
 * findTradition and findHometown use. findStory walks back from the current blank to choose a
 * SentenceBuilderState, and the iconRes extensions turn a state, hometown or tradition into a
 * drawable resource.
 */
package app.blanks

import androidx.annotation.DrawableRes
import com.aa.swipe.R
import app.sentencebuilder.ChildCount
import app.sentencebuilder.GenderSeekStory
import app.sentencebuilder.Hometown
import app.sentencebuilder.SentenceBuilderBlank
import app.sentencebuilder.SentenceBuilderState
import app.sentencebuilder.Tradition

// family size attribute ID
private const val FAMILY_SIZE_ATTRIBUTE_ID = 25

/**
 * Attribute ID of the blank that findStory turns into the IxriLin state, whatever option was
 * picked.
 */
private const val MARRIAGE_TIMELINE_ATTRIBUTE_ID = 1666

/**
 * Attribute ID that findHometown looks up in both the blank list and the answer map.
 */
private const val HOMETOWN_ATTRIBUTE_ID = 1840

/**
 * Attribute ID that findTradition looks up in both the blank list and the answer map.
 */
private const val TRADITION_ATTRIBUTE_ID = 1841

/**
 * Returns null when the blank has no answer or no option matches it.
 */
fun SentenceBuilderBlank.selectedOptionValue(
    answeredOptions: Map<Int, String>,
): Int? {
    // Only the label's first character is lowercased before an exact comparison; the stored answer
    // is not changed, so a stored "farm" matches a label "Farm" but a stored "Farm" matches
    // nothing. The first matching option wins.
    return answeredOptions[attributeId]
        ?.let { answeredOption -> options.find { option -> option.label.replaceFirstChar { it.lowercase() } == answeredOption } }
        ?.value
}

/**
 * Only the first blank with the attribute ID is used; null comes back when there is no such blank,
 * no matching answer, or the mapper itself yields null.
 */
fun <T> List<SentenceBuilderBlank>.mapAnswer(
    answeredOptions: Map<Int, String>,
    attributeId: Int,
    map: (Int) -> T,
): T? {
    return find { it.attributeId == attributeId }
        ?.selectedOptionValue(answeredOptions)
        ?.let(map)
}

fun findTradition(
    blanks: List<SentenceBuilderBlank>,
    answeredOptions: Map<Int, String>
): Tradition? {
    return blanks.mapAnswer(
        answeredOptions = answeredOptions,
        attributeId = TRADITION_ATTRIBUTE_ID,
        map = Int::toTradition,
    )
}

/**
 * Declared as an extension so Int::toTradition can be passed as the mapper to mapAnswer; the
 * result is whatever Tradition.fromId returns, including null.
 */
fun Int.toTradition(): Tradition? = Tradition.fromId(this)

fun findHometown(
    blanks: List<SentenceBuilderBlank>,
    answeredOptions: Map<Int, String>
): Hometown? {
    return blanks.mapAnswer(
        answeredOptions = answeredOptions,
        attributeId = HOMETOWN_ATTRIBUTE_ID,
        map = Int::toHometown,
    )
}

fun Int.toHometown(): Hometown? = Hometown.fromId(this)

/**
 * Searches from currentIndex back to index 0, so the nearest answered blank of a story-deciding
 * kind wins; if none is found, or currentIndex is negative, the result is Initialized.
 */
fun findStory(
    blanks: List<SentenceBuilderBlank>,
    answeredOptions: Map<Int, String>,
    currentIndex: Int,
    genderSeekStory: GenderSeekStory,
): SentenceBuilderState {
    for (index in currentIndex downTo 0) {
        // getOrNull lets currentIndex exceed the list size; indices past the end are skipped
        // rather than throwing.
        val blank = blanks.getOrNull(index) ?: continue
        // Only answered blanks decide the story
        val selectedValue = blank.selectedOptionValue(answeredOptions) ?: continue

        // Blanks with any other attribute ID fall through and the search continues backward.
        when (blank.attributeId) {
            FAMILY_SIZE_ATTRIBUTE_ID -> {
                // A family-size value with no ChildCount does not end the search, so an earlier
                // blank may still decide the story. Example: with a marriage-timeline answer at
                // index 0 and an unmappable family-size answer at index 1, searching from 1
                // returns IxriLin.
                val childCount = ChildCount.fromCount(selectedValue)
                    ?: continue
                return SentenceBuilderState.FamilySize(genderSeekStory, childCount)
            }

            MARRIAGE_TIMELINE_ATTRIBUTE_ID -> {
                // The chosen option value is not consulted here; any matched answer to this blank
                // selects IxriLin.
                return SentenceBuilderState.IxriLin(genderSeekStory)
            }
        }
    }
    return SentenceBuilderState.Initialized(genderSeekStory)
}

/**
 * Picks an illustration by state and then by genderSeekStory; FamilySize branches on its child
 * count first. As a when expression without else, it must cover every state and enum entry to
 * compile.
 */
fun SentenceBuilderState.iconRes() = when (this) {
    is SentenceBuilderState.Initializing -> when (genderSeekStory) {
        GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_02
        GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_03
        GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_01
    }
    is SentenceBuilderState.Initialized -> when (genderSeekStory) {
        GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_05
        GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_06
        GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_04
    }
    is SentenceBuilderState.IxriLin -> when (genderSeekStory) {
        GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_43
        GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_44
        GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_42
    }
    is SentenceBuilderState.FamilySize -> when (count) {
        ChildCount.NONE -> when (genderSeekStory) {
            GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_14
            GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_15
            GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_13
        }

        ChildCount.ONE -> when (genderSeekStory) {
            GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_17
            GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_18
            GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_16
        }

        ChildCount.TWO -> when (genderSeekStory) {
            GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_23
            GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_24
            GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_22
        }

        ChildCount.SOME -> when (genderSeekStory) {
            GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_20
            GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_21
            GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_19
        }

        ChildCount.MANY -> when (genderSeekStory) {
            GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_11
            GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_12
            GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_10
        }

        ChildCount.LOTS -> when (genderSeekStory) {
            GenderSeekStory.MALE_SEEK_FEMALE -> R.drawable.illustration_story_08
            GenderSeekStory.MALE_SEEK_MALE -> R.drawable.illustration_story_09
            GenderSeekStory.FEMALE_SEEK_FEMALE -> R.drawable.illustration_story_07
        }
    }
}

/**
 * One icon per Hometown entry; the when expression must list every entry, so a new entry needs an
 * icon here before it compiles.
 */
@DrawableRes
fun Hometown.iconRes(): Int = when (this) {
    Hometown.FARM -> R.drawable.icon_hometown_farm
    Hometown.SMALL_TOWN -> R.drawable.icon_hometown_small_town
    Hometown.SUBURBS -> R.drawable.icon_hometown_suburbs
    Hometown.CITY -> R.drawable.icon_hometown_city
    Hometown.WHEREVER -> R.drawable.icon_hometown_wherever
}

/**
 * Traditions map into the same story illustration set used for states; as with Hometown, each
 * entry must be mapped for this to compile.
 */
@DrawableRes
fun Tradition.iconRes(): Int = when (this) {
    Tradition.SUNDAY_DINNERS -> R.drawable.illustration_story_38
    Tradition.FAITH_AT_CENTER -> R.drawable.illustration_story_31
    Tradition.BIG_TRIPS -> R.drawable.illustration_story_26
    Tradition.HOLIDAY_GATHERINGS -> R.drawable.illustration_story_33
    Tradition.FAVORITE_RECIPES -> R.drawable.illustration_story_32
    Tradition.YEARLY_REUNIONS -> R.drawable.illustration_story_41
    Tradition.VOLUNTEER_TOGETHER -> R.drawable.illustration_story_39
    Tradition.HOME_AT_HOLIDAYS -> R.drawable.illustration_story_34
    Tradition.CELEBRATE_BIRTHDAYS -> R.drawable.illustration_story_28
    Tradition.WRITE_LETTERS -> R.drawable.illustration_story_40
    Tradition.SCHOOL_PHOTOS -> R.drawable.illustration_story_36
    Tradition.BACKGROUND_STORIES -> R.drawable.illustration_story_25
    Tradition.CARRY_TRADITIONS -> R.drawable.illustration_story_27
    Tradition.ONE_ON_ONE_TRIPS -> R.drawable.illustration_story_35
    Tradition.SPECIAL_SUMMER_PLACE -> R.drawable.illustration_story_37
    Tradition.CELEBRATE_MILESTONES -> R.drawable.illustration_story_29
    Tradition.COUPLES_GETAWAY -> R.drawable.illustration_story_30
}
