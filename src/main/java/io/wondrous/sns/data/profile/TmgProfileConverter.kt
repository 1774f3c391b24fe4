/*
 * Translates between lowercase snake_case strings and profile enum values in both directions,
 * covering body type, COVID vaccination status, education, ethnicity, children, interests,
 * interested-in, looking-for, religion and smoking. Each parse function matches the exact string,
 * case included, and returns null for anything else, including null input. Most to-string
 * functions use a `when` with no else branch, so adding an enum constant stops compilation until
 * it is given a string. The list helpers are built on the single-value functions, and a value
 * survives a round trip only while the string pairs in both directions stay identical.
 */
package io.wondrous.sns.data.profile

import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.CovidVaccinationStatus
import io.wondrous.sns.data.model.Education
import io.wondrous.sns.data.model.Ethnicity
import io.wondrous.sns.data.model.HasChildren
import io.wondrous.sns.data.model.Interest
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.LookingFor
import io.wondrous.sns.data.model.Religion
import io.wondrous.sns.data.model.Smoker

/**
 * Holds no state, so every function can be called from anywhere in any order.
 */
object TmgProfileConverter {

    /**
     * This is a member extension, so callers need the object in scope, for example through
     * with(TmgProfileConverter), to call it on a string. The object has no matching to-string
     * function for vaccination status.
     */
    fun String?.parseCovidVaccinationStatus(): CovidVaccinationStatus? {
        return when (this) {
            "waiting_for_vaccination" -> CovidVaccinationStatus.WAITING_FOR_VACCINATION
            "partially_vaccinated" -> CovidVaccinationStatus.PARTIALLY_VACCINATED
            "fully_vaccinated" -> CovidVaccinationStatus.FULLY_VACCINATED
            "not_vaccinated" -> CovidVaccinationStatus.NOT_VACCINATED
            else -> null
        }
    }

    /**
     * Must use the same strings that parseBodyType at the bottom of the object accepts, or a body
     * type written out would not parse back.
     */
    fun bodyTypeToString(type: BodyType): String {
        return when (type) {
            BodyType.ATHLETIC -> "athletic"
            BodyType.SLENDER -> "slender"
            BodyType.AVERAGE -> "average"
            BodyType.STOCKY -> "stocky"
            BodyType.MORE_TO_LOVE -> "more_to_love"
        }
    }

    /**
     * Unknown entries are dropped rather than failing the whole list, so ["slender", "tall",
     * "average"] gives [SLENDER, AVERAGE]. A null list gives an empty list.
     */
    fun parseBodyTypes(bodyTypes: List<String>?): List<BodyType> = bodyTypes?.mapNotNull { it.parseBodyType() }.orEmpty()

    /**
     * Unlike the parse side, a null list stays null here instead of becoming empty, so callers can
     * still tell an absent value from an empty one.
     */
    fun bodyTypesToStrings(bodyTypes: List<BodyType>?): List<String>? = bodyTypes?.map { bodyTypeToString(it) }

    /**
     * Several strings differ from the constant names, for example "associate" maps to
     * ASSOCIATE_DEGREE and "master" maps to MASTER_DEGREE.
     */
    fun parseEducation(education: String?): Education? {
        return when (education) {
            "high_school" -> Education.HIGH_SCHOOL
            "some_college" -> Education.SOME_COLLEGE
            "associate" -> Education.ASSOCIATE_DEGREE
            "bachelor" -> Education.BACHELOR_DEGREE
            "master" -> Education.MASTER_DEGREE
            "doctorate" -> Education.DOCTORATE_DEGREE
            else -> null
        }
    }

    /**
     * Mirrors parseEducation pair for pair, so any change to one side needs the same change to the
     * other.
     */
    fun educationToString(education: Education): String {
        return when (education) {
            Education.HIGH_SCHOOL -> "high_school"
            Education.SOME_COLLEGE -> "some_college"
            Education.ASSOCIATE_DEGREE -> "associate"
            Education.BACHELOR_DEGREE -> "bachelor"
            Education.MASTER_DEGREE -> "master"
            Education.DOCTORATE_DEGREE -> "doctorate"
        }
    }

    /**
     * Null passes through as null, as in the other to-strings list helpers.
     */
    fun ethnicitiesToStrings(ethnicities: List<Ethnicity>?): List<String>? = ethnicities?.map { ethnicityToString(it) }

    /**
     * "native" is the short string for NATIVE_AMERICAN. "other" is matched separately from the
     * "other" in parseReligion, so the two can change independently.
     */
    fun parseEthnicity(ethnicity: String?): Ethnicity? {
        return when (ethnicity) {
            "latino" -> Ethnicity.LATINO
            "native" -> Ethnicity.NATIVE_AMERICAN
            "middle_eastern" -> Ethnicity.MIDDLE_EASTERN
            "asian" -> Ethnicity.ASIAN
            "black" -> Ethnicity.BLACK
            "white" -> Ethnicity.WHITE
            "other" -> Ethnicity.OTHER
            else -> null
        }
    }

    fun ethnicityToString(ethnicity: Ethnicity): String {
        return when (ethnicity) {
            Ethnicity.LATINO -> "latino"
            Ethnicity.NATIVE_AMERICAN -> "native"
            Ethnicity.MIDDLE_EASTERN -> "middle_eastern"
            Ethnicity.ASIAN -> "asian"
            Ethnicity.BLACK -> "black"
            Ethnicity.WHITE -> "white"
            Ethnicity.OTHER -> "other"
        }
    }

    /**
     * Drops unrecognised strings and turns a null list into an empty one, so ["white", "unknown"]
     * gives [WHITE].
     */
    fun parseEthnicities(ethnicities: List<String>?): List<Ethnicity> = ethnicities?.mapNotNull { parseEthnicity(it) }.orEmpty()

    /**
     * Note "yes_live_with_me" against "yes_lives_elsewhere". Because the match is exact, a
     * "yes_lives_with_me" string would give null.
     */
    fun parseHasChildren(hasChildren: String?): HasChildren? {
        return when (hasChildren) {
            "yes_live_with_me" -> HasChildren.YES_LIVE_WITH_ME
            "yes_lives_elsewhere" -> HasChildren.YES_LIVES_ELSEWHERE
            "no" -> HasChildren.NO
            else -> null
        }
    }

    fun hasChildrenToString(hasChildren: HasChildren): String {
        return when (hasChildren) {
            HasChildren.YES_LIVE_WITH_ME -> "yes_live_with_me"
            HasChildren.YES_LIVES_ELSEWHERE -> "yes_lives_elsewhere"
            HasChildren.NO -> "no"
        }
    }

    fun parseInterest(interest: String?): Interest? {
        return when (interest) {
            "books" -> Interest.BOOKS
            "family" -> Interest.FAMILY
            "games" -> Interest.GAMES
            "movies" -> Interest.MOVIES
            "music" -> Interest.MUSIC
            "party_animal" -> Interest.PARTY_ANIMAL
            "pets" -> Interest.PETS
            "playing_sports" -> Interest.PLAYING_SPORTS
            "restaurants" -> Interest.RESTAURANTS
            "tv" -> Interest.TV
            "watching_sports" -> Interest.WATCHING_SPORTS
            else -> null
        }
    }

    fun interestToString(interest: Interest): String {
        return when (interest) {
            Interest.BOOKS -> "books"
            Interest.FAMILY -> "family"
            Interest.GAMES -> "games"
            Interest.MOVIES -> "movies"
            Interest.MUSIC -> "music"
            Interest.PARTY_ANIMAL -> "party_animal"
            Interest.PETS -> "pets"
            Interest.PLAYING_SPORTS -> "playing_sports"
            Interest.RESTAURANTS -> "restaurants"
            Interest.TV -> "tv"
            Interest.WATCHING_SPORTS -> "watching_sports"
        }
    }

    /**
     * For example, ["books", "tv", "cooking"] gives [BOOKS, TV]. A null list gives an empty list.
     */
    fun parseInterests(interests: List<String>?): List<Interest> = interests?.mapNotNull { parseInterest(it) }.orEmpty()

    /**
     * Returns null for unknown strings, so a caller cannot tell a missing value from an
     * unrecognised one.
     */
    fun parseInterestedIn(interestedIn: String?): InterestedIn? {
        return when (interestedIn) {
            "women" -> InterestedIn.WOMEN
            "men" -> InterestedIn.MEN
            "both" -> InterestedIn.BOTH
            else -> null
        }
    }

    /**
     * Unlike the other to-string functions, this one takes a nullable value and has an else
     * branch. Null input therefore yields null, and a constant added later would also silently
     * yield null instead of breaking the build.
     */
    fun interestedInToString(interestedIn: InterestedIn?): String? {
        return when (interestedIn) {
            InterestedIn.MEN -> "men"
            InterestedIn.WOMEN -> "women"
            InterestedIn.BOTH -> "both"
            else -> null
        }
    }

    /**
     * Maps each interest through interestToString. Null stays null rather than becoming an empty
     * list.
     */
    fun interestsToStrings(interests: List<Interest>?): List<String>? = interests?.map { interestToString(it) }

    /**
     * Only these three strings are accepted. Every other value, including null, becomes null.
     */
    fun parseLookingFor(lookingFor: String?): LookingFor? {
        return when (lookingFor) {
            "chat" -> LookingFor.CHAT
            "friendship" -> LookingFor.FRIENDSHIP
            "dating" -> LookingFor.DATING
            else -> null
        }
    }

    fun lookingForToString(lookingFor: LookingFor): String {
        return when (lookingFor) {
            LookingFor.FRIENDSHIP -> "friendship"
            LookingFor.DATING -> "dating"
            LookingFor.CHAT -> "chat"
        }
    }

    /**
     * Null passes through as null, so an absent looking-for list is not sent as an empty one.
     */
    fun lookingForsToStrings(lookingFors: List<LookingFor>?): List<String>? = lookingFors?.map { lookingForToString(it) }

    /**
     * Unknown entries are skipped, so ["dating", "marriage"] gives [DATING].
     */
    fun parseLookingFors(lookingFors: List<String>?): List<LookingFor> = lookingFors?.mapNotNull { parseLookingFor(it) }.orEmpty()

    /**
     * Matching is exact and case-sensitive, so "Catholic" with a capital letter gives null.
     */
    fun parseReligion(religion: String?): Religion? {
        return when (religion) {
            "agnostic" -> Religion.AGNOSTIC
            "atheist" -> Religion.ATHEIST
            "buddhist" -> Religion.BUDDHIST
            "catholic" -> Religion.CATHOLIC
            "christian" -> Religion.CHRISTIAN
            "hindu" -> Religion.HINDU
            "jewish" -> Religion.JEWISH
            "muslim" -> Religion.MUSLIM
            "spiritual" -> Religion.SPIRITUAL
            "other" -> Religion.OTHER
            else -> null
        }
    }

    fun religionToString(religion: Religion): String {
        return when (religion) {
            Religion.AGNOSTIC -> "agnostic"
            Religion.ATHEIST -> "atheist"
            Religion.BUDDHIST -> "buddhist"
            Religion.CATHOLIC -> "catholic"
            Religion.CHRISTIAN -> "christian"
            Religion.HINDU -> "hindu"
            Religion.JEWISH -> "jewish"
            Religion.MUSLIM -> "muslim"
            Religion.SPIRITUAL -> "spiritual"
            Religion.OTHER -> "other"
        }
    }

    /**
     * The "no" string is also used by parseHasChildren. Each field is parsed by its own function,
     * so the shared text causes no ambiguity.
     */
    fun parseSmoker(smoker: String?): Smoker? {
        return when (smoker) {
            "no" -> Smoker.NO
            "occasionally" -> Smoker.OCCASIONALLY
            "daily" -> Smoker.DAILY
            else -> null
        }
    }

    fun smokerToString(smoker: Smoker): String {
        return when (smoker) {
            Smoker.NO -> "no"
            Smoker.OCCASIONALLY -> "occasionally"
            Smoker.DAILY -> "daily"
        }
    }

    /**
     * This is the parser that parseBodyTypes applies to each entry. Its order of branches differs
     * from bodyTypeToString, but each string pair matches.
     */
    fun String?.parseBodyType(): BodyType? {
        return when (this) {
            "slender" -> BodyType.SLENDER
            "stocky" -> BodyType.STOCKY
            "average" -> BodyType.AVERAGE
            "athletic" -> BodyType.ATHLETIC
            "more_to_love" -> BodyType.MORE_TO_LOVE
            else -> null
        }
    }
}
