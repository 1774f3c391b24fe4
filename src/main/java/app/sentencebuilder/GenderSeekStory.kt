package app.sentencebuilder

import com.aa.swipe.network.domains.profile.model.Gender

/**
 * Which couple the sentence builder's story illustrations show, from the member's gender and the
 * gender they seek (a woman seeking a man gets the same story as a man seeking a woman).
 */
enum class GenderSeekStory {
    MALE_SEEK_FEMALE,
    MALE_SEEK_MALE,
    FEMALE_SEEK_FEMALE;

    companion object {
        /** Null when either gender is not male or female. */
        fun from(gender: Gender, seeking: Gender): GenderSeekStory? = when {
            gender == Gender.MALE && seeking == Gender.FEMALE -> MALE_SEEK_FEMALE
            gender == Gender.FEMALE && seeking == Gender.MALE -> MALE_SEEK_FEMALE
            gender == Gender.MALE && seeking == Gender.MALE -> MALE_SEEK_MALE
            gender == Gender.FEMALE && seeking == Gender.FEMALE -> FEMALE_SEEK_FEMALE
            else -> null
        }

        /** The story used when the genders are unknown. */
        fun Fallback(): GenderSeekStory = MALE_SEEK_FEMALE
    }
}
