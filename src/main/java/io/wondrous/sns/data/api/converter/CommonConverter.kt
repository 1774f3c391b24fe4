/*
 * Converts app model values (live feed tabs, genders, search genders and stream report reasons) to
 * and from the string codes the API uses, as top-level extension functions that Java callers reach
 * as static methods of CommonConverter. Each direction is a fixed table in a `when`, and the two
 * directions are not exact mirrors: some inputs have aliases, and some values have no code.
 * Unmatched values become null or UNKNOWN, or are dropped from lists, rather than throwing.
 * Callers therefore need to handle a null or UNKNOWN result for any unrecognised value.
 */
@file:JvmName("CommonConverter")

package io.wondrous.sns.data.api.converter

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.model.broadcast.report.ReportStreamReason
import io.wondrous.sns.data.model.feed.LiveFeedTab
import java.util.Locale

/**
 * Builds a new list by converting each tab in order and keeping only those that have an API code,
 * so UNKNOWN and any tab missing from the table are skipped silently; an empty input gives an
 * empty list.
 */
internal fun List<LiveFeedTab>.convertLiveFeedTabToString(): List<String> {
    val result = mutableListOf<String>()
    forEach {
        // A bound reference to add runs only for non-null codes, so skipped tabs leave no gap or
        // null entry.
        it.convertToString()?.let(result::add)
    }
    return result
}

/**
 * Returns null for any tab not listed, which is how the list converter knows to drop it.
 */
private fun LiveFeedTab.convertToString(): String? {
    return when (this) {
        LiveFeedTab.TRENDING -> "trending"
        LiveFeedTab.NEARBY -> "nearby"
        LiveFeedTab.FOR_YOU -> "forYou"
        LiveFeedTab.NEWEST -> "new"
        LiveFeedTab.NEXT_DATE -> "nextDate"
        LiveFeedTab.FOLLOWING -> "following"
        LiveFeedTab.FOLLOWING_MARQUEE -> "following_marquee"
        LiveFeedTab.LEADERBOARDS -> "leaderboards"
        LiveFeedTab.DISCOVER -> "discover"
        LiveFeedTab.BATTLES -> "battles"
        else -> null
    }
}

/**
 * A null receiver gives null, but any other unmatched string gives Gender.UNKNOWN, so callers can
 * tell a missing field from an unrecognised value.
 */
fun String?.genderFromApi(): Gender? {
    if (this == null) {
        return null
    }
    // Lowercasing with a fixed English locale makes the match case-insensitive on every device,
    // e.g. "Female" and "FEMALE" both reach "female". A default-locale lowercase could map letters
    // differently in some locales, such as Turkish dotted and dotless i.
    var rur = when (this.lowercase(Locale.ENGLISH)) {
        "male" -> Gender.MALE
        "female" -> Gender.FEMALE
        "trans_person" -> Gender.TRANS_PERSON
        "transgender_person" -> Gender.TRANSGENDER_PERSON
        "transsexual_person" -> Gender.TRANSSEXUAL_PERSON
        "trans_man" -> Gender.TRANS_MAN
        "trans_woman" -> Gender.TRANS_WOMAN
        "agender" -> Gender.AGENDER
        "androgyne" -> Gender.ANDROGYNE
        "androgynous" -> Gender.ANDROGYNOUS
        "bigender" -> Gender.BIGENDER
        "cis" -> Gender.CIS
        "cisgender" -> Gender.CISGENDER
        "cis_female" -> Gender.CIS_FEMALE
        "cis_male" -> Gender.CIS_MALE
        "cis_man" -> Gender.CIS_MAN
        "cis_woman" -> Gender.CIS_WOMAN
        "cisgender_female" -> Gender.CISGENDER_FEMALE
        "cisgender_male" -> Gender.CISGENDER_MALE
        "cisgender_man" -> Gender.CISGENDER_MAN
        "cisgender_woman" -> Gender.CISGENDER_WOMAN
        "neither" -> Gender.NEITHER
        "hijra" -> Gender.HIJRA
        "pangender" -> Gender.PANGENDER
        "polygender" -> Gender.POLYGENDER
        "genderqueer" -> Gender.GENDERQUEER
        "two_spirit" -> Gender.TWO_SPIRIT
        "transmasculine" -> Gender.TRANSMASCULINE
        "two_dash_spirit" -> Gender.TWO_DASH_SPIRIT
        "gender_variant" -> Gender.GENDER_VARIANT
        "gender_nonconforming" -> Gender.GENDER_NONCONFORMING
        "gender_fluid" -> Gender.GENDER_FLUID
        "non_dash_binary" -> Gender.NON_DASH_BINARY
        "non_dash_gendered" -> Gender.NON_DASH_GENDERED
        "transgender" -> Gender.TRANSGENDER
        "transsexual" -> Gender.TRANSSEXUAL
        "trans" -> Gender.TRANS
        "trans_star" -> Gender.TRANS_STAR
        "trans_female" -> Gender.TRANS_FEMALE
        "trans_male" -> Gender.TRANS_MALE
        "female_to_male" -> Gender.FEMALE_TO_MALE
        "male_to_female" -> Gender.MALE_TO_FEMALE
        "gender_questioning" -> Gender.GENDER_QUESTIONING
        "other" -> Gender.OTHER
        "genderfluid" -> Gender.GENDERFLUID
        "f" -> Gender.FEMALE
        "trans_star_female" -> Gender.TRANS_STAR_FEMALE
        "trans_star_person" -> Gender.TRANS_STAR_PERSON
        "trans_star_woman" -> Gender.TRANS_STAR_WOMAN
        "trans_star_man" -> Gender.TRANS_STAR_MAN
        "trans_star_male" -> Gender.TRANS_STAR_MALE
        "transgender_man" -> Gender.TRANSGENDER_MAN
        "transgender_woman" -> Gender.TRANSGENDER_WOMAN
        "transgender_female" -> Gender.TRANSGENDER_FEMALE
        "transgender_male" -> Gender.TRANSGENDER_MALE
        "transfeminine" -> Gender.TRANSFEMININE
        "transsexual_male" -> Gender.TRANSSEXUAL_MALE
        "transsexual_female" -> Gender.TRANSSEXUAL_FEMALE
        "transsexual_woman" -> Gender.TRANSSEXUAL_WOMAN
        "transsexual_man" -> Gender.TRANSSEXUAL_MAN
        "m" -> Gender.MALE
        "ftm" -> Gender.FTM
        "mtf" -> Gender.MTF
        "enby" -> Gender.ENBY
        "neutrois" -> Gender.NEUTROIS
        "demiman" -> Gender.DEMIMAN
        "demiwoman" -> Gender.DEMIWOMAN
        "intersex" -> Gender.INTERSEX
        "intersex_man" -> Gender.INTERSEX_MAN
        "intersex_woman" -> Gender.INTERSEX_WOMAN
        else -> Gender.UNKNOWN
    }
    // The short aliases "f" and "m" also decode to FEMALE and MALE, but encoding writes "female"
    // and "male", so a round trip normalises those aliases.
    return rur
}

/**
 * Null and Gender.UNKNOWN both encode to null, so an unrecognised value read from the API is never
 * sent back as a code.
 */
fun Gender?.genderToApi(): String? {
    if (this == null) {
        return null
    }
    // The when has no else branch, so it must cover every Gender constant; adding a constant fails
    // compilation until a code is given here.
    return when (this) {
        Gender.MALE -> "male"
        Gender.FEMALE -> "female"
        Gender.TRANS_PERSON -> "trans_person"
        Gender.TRANSGENDER_PERSON -> "transgender_person"
        Gender.TRANSSEXUAL_PERSON -> "transsexual_person"
        Gender.TRANS_MAN -> "trans_man"
        Gender.TRANS_WOMAN -> "trans_woman"
        Gender.AGENDER -> "agender"
        Gender.ANDROGYNE -> "androgyne"
        Gender.ANDROGYNOUS -> "androgynous"
        Gender.BIGENDER -> "bigender"
        Gender.CIS -> "cis"
        Gender.CISGENDER -> "cisgender"
        Gender.CIS_FEMALE -> "cis_female"
        Gender.CIS_MALE -> "cis_male"
        Gender.CIS_MAN -> "cis_man"
        Gender.CIS_WOMAN -> "cis_woman"
        Gender.CISGENDER_FEMALE -> "cisgender_female"
        Gender.CISGENDER_MALE -> "cisgender_male"
        Gender.CISGENDER_MAN -> "cisgender_man"
        Gender.CISGENDER_WOMAN -> "cisgender_woman"
        Gender.DEMIMAN -> "demiman"
        Gender.DEMIWOMAN -> "demiwoman"
        Gender.NEITHER -> "neither"
        Gender.HIJRA -> "hijra"
        Gender.PANGENDER -> "pangender"
        Gender.POLYGENDER -> "polygender"
        Gender.GENDERQUEER -> "genderqueer"
        Gender.TWO_SPIRIT -> "two_spirit"
        Gender.TRANSMASCULINE -> "transmasculine"
        Gender.TWO_DASH_SPIRIT -> "two_dash_spirit"
        Gender.GENDER_VARIANT -> "gender_variant"
        Gender.GENDER_NONCONFORMING -> "gender_nonconforming"
        Gender.GENDER_FLUID -> "gender_fluid"
        Gender.NON_DASH_BINARY -> "non_dash_binary"
        Gender.NON_DASH_GENDERED -> "non_dash_gendered"
        Gender.TRANSGENDER -> "transgender"
        Gender.TRANSSEXUAL -> "transsexual"
        Gender.TRANS -> "trans"
        Gender.TRANS_STAR -> "trans_star"
        Gender.TRANS_FEMALE -> "trans_female"
        Gender.TRANS_MALE -> "trans_male"
        Gender.FEMALE_TO_MALE -> "female_to_male"
        Gender.MALE_TO_FEMALE -> "male_to_female"
        Gender.GENDER_QUESTIONING -> "gender_questioning"
        Gender.OTHER -> "other"
        Gender.GENDERFLUID -> "genderfluid"
        Gender.TRANSSEXUAL_MALE -> "transsexual_male"
        Gender.TRANSSEXUAL_FEMALE -> "transsexual_female"
        Gender.TRANSFEMININE -> "transfeminine"
        Gender.TRANSSEXUAL_MAN -> "transsexual_man"
        Gender.TRANSSEXUAL_WOMAN -> "transsexual_woman"
        Gender.TRANS_STAR_FEMALE -> "trans_star_female"
        Gender.TRANS_STAR_PERSON -> "trans_star_person"
        Gender.TRANS_STAR_WOMAN -> "trans_star_woman"
        Gender.TRANS_STAR_MAN -> "trans_star_man"
        Gender.TRANS_STAR_MALE -> "trans_star_male"
        Gender.TRANSGENDER_FEMALE -> "transgender_female"
        Gender.TRANSGENDER_MALE -> "transgender_male"
        Gender.TRANSGENDER_WOMAN -> "transgender_woman"
        Gender.TRANSGENDER_MAN -> "transgender_man"
        Gender.INTERSEX -> "intersex"
        Gender.INTERSEX_MAN -> "intersex_man"
        Gender.INTERSEX_WOMAN -> "intersex_woman"
        Gender.ENBY -> "enby"
        Gender.FTM -> "ftm"
        Gender.MTF -> "mtf"
        Gender.NEUTROIS -> "neutrois"
        Gender.UNKNOWN -> null
    }
}

/**
 * The JVM name makes Java callers see this as another genderToApi overload taking a SearchGender.
 */
@JvmName("genderToApi")
fun SearchGender?.searchGenderToApi(): String? {
    if (this == null) {
        return null
    }
    // Only MALE and FEMALE have codes; every other constant encodes to null, the same as a null
    // receiver.
    return when (this) {
        SearchGender.MALE -> "male"
        SearchGender.FEMALE -> "female"
        else -> null
    }
}

/**
 * Unlike genderFromApi, a null, unknown or empty string all give null here, because SearchGender
 * has no fallback constant in this table. Matching is case-insensitive with the same
 * English-locale lowercasing.
 */
fun String?.searchGenderFromApi(): SearchGender? {
    return when (this?.lowercase(Locale.ENGLISH)) {
        "male" -> SearchGender.MALE
        "female" -> SearchGender.FEMALE
        else -> null
    }
}

// Tabs that are not supported here map to UNKNOWN and are dropped.
internal fun List<String>.mapToLiveFeed(): List<LiveFeedTab> {
    // Matching is case-sensitive, so "ForYou" becomes UNKNOWN and is dropped. "discover" and
    // "battles" also map to UNKNOWN even though the encoder writes those codes, so they never
    // survive decoding. Input order and duplicates are kept.
    return map {
        when (it) {
            "nextDate" -> LiveFeedTab.NEXT_DATE
            "forYou" -> LiveFeedTab.FOR_YOU
            "discover" -> LiveFeedTab.UNKNOWN
            "new" -> LiveFeedTab.NEWEST
            "trending" -> LiveFeedTab.TRENDING
            "following" -> LiveFeedTab.FOLLOWING
            "following_marquee" -> LiveFeedTab.FOLLOWING_MARQUEE
            "nearby" -> LiveFeedTab.NEARBY
            "leaderboards" -> LiveFeedTab.LEADERBOARDS
            "battles" -> LiveFeedTab.UNKNOWN
            else -> LiveFeedTab.UNKNOWN
        }
    }
        .filter { it != LiveFeedTab.UNKNOWN }
}

/**
 * Codes are PascalCase strings and the inferred return type is a non-null String. The exhaustive
 * when means every ReportStreamReason must have a code here before the code compiles.
 */
fun ReportStreamReason.reportReasonToApi() = when (this) {
    ReportStreamReason.UNDER_AGE_REASON -> "UnderAgeUser"
    ReportStreamReason.SEXUAL_CONTENT -> "SexualContent"
    ReportStreamReason.BULLYING_HATE_SPEECH -> "BullyingHateSpeech"
    ReportStreamReason.ILLEGAL_ACTIVITY -> "IllegalActivity"
    ReportStreamReason.SELF_HARM -> "SelfHarm"
    ReportStreamReason.OTHER -> "Other"
}
