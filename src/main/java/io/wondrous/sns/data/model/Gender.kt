/*
 * Gender values parsed from plain names. fromName maps a string to a constant by its exact
 * declared name. A null input gives null back. Any name that matches no constant gives UNKNOWN.
 */
package io.wondrous.sns.data.model

enum class Gender {
    AGENDER,
    ANDROGYNE,
    ANDROGYNOUS,
    BIGENDER,
    CIS,
    CISGENDER,
    CISGENDER_FEMALE,
    CISGENDER_MALE,
    CISGENDER_MAN,
    CISGENDER_WOMAN,
    CIS_FEMALE,
    CIS_MALE,
    CIS_MAN,
    CIS_WOMAN,
    DEMIMAN,
    DEMIWOMAN,
    ENBY,
    FEMALE,
    FEMALE_TO_MALE,
    FTM,
    GENDERFLUID,
    GENDERQUEER,
    GENDER_FLUID,
    GENDER_NONCONFORMING,
    GENDER_QUESTIONING,
    GENDER_VARIANT,
    HIJRA,
    INTERSEX,
    INTERSEX_MAN,
    INTERSEX_WOMAN,
    MALE,
    MALE_TO_FEMALE,
    MTF,
    NEITHER,
    NEUTROIS,
    NON_DASH_BINARY,
    NON_DASH_GENDERED,
    OTHER,
    PANGENDER,
    POLYGENDER,
    TRANS,
    TRANSFEMININE,
    TRANSGENDER,
    TRANSGENDER_FEMALE,
    TRANSGENDER_MALE,
    TRANSGENDER_MAN,
    TRANSGENDER_PERSON,
    TRANSGENDER_WOMAN,
    TRANSMASCULINE,
    TRANSSEXUAL,
    TRANSSEXUAL_FEMALE,
    TRANSSEXUAL_MALE,
    TRANSSEXUAL_MAN,
    TRANSSEXUAL_PERSON,
    TRANSSEXUAL_WOMAN,
    TRANS_FEMALE,
    TRANS_MALE,
    TRANS_MAN,
    TRANS_PERSON,
    TRANS_STAR,
    TRANS_STAR_FEMALE,
    TRANS_STAR_MALE,
    TRANS_STAR_MAN,
    TRANS_STAR_PERSON,
    TRANS_STAR_WOMAN,
    TRANS_WOMAN,
    TWO_DASH_SPIRIT,
    TWO_SPIRIT,
    UNKNOWN;

    companion object {

        /**
         * valueOf matches names exactly and by case, so "FEMALE" gives FEMALE but "female" throws
         * and becomes UNKNOWN. The return type is Gender? because a null value skips the let
         * block.
         */
        fun fromName(value: String?) = try {
            value?.let { valueOf(it) }
        } catch (e: Exception) {
            UNKNOWN
        }
    }
}
