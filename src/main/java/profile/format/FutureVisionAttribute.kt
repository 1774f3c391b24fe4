package profile.format

/**
 * Profile attributes the code names (icons, translators, preference and future-vision lookups). No file held
 * it. [id] is the profile setting/attribute id, set only where another file of the tree gives that id:
 * TransferDecisionFactorsRepo's attribute ids, AffinityProfileService's essay/attribute ids,
 * AppBehavior.denominationAttributeID and the sentence-builder ids (ProfileAttributeId2). The others
 * carry no id and so match no setting.
 */
enum class FutureVisionAttribute(val id: Int? = null) {
    AGE(-1001),
    GENDER,
    ETHNICITY(10),
    SEXUALITY,
    HEIGHT(-1000),
    EXERCISE(11),
    KIDS(28),
    STAR_SIGN(1),
    DRINKING(8),
    SMOKING(31),
    WEED(230),
    DRUGS,
    JOB(204),
    COMPANY(157),
    JOB_TITLE,
    EDUCATION(58),
    EDUCATION_LEVEL(9),
    POLITICS(29),
    ROOTS(412),
    LANGUAGE(20),
    RELIGION(30),
    FLAVOR,
    DENOMINATION(825),
    CORE_VALUES,
    RELIGIOSITY,
    PRAYER,
    RELATIONSHIP_TYPE,
    SEEKING,
    MARITAL_HISTORY,
    MARITAL_TIMING(1666),
    RELOCATION,
    PERSONALITY,
    PETS(67),
    PRONOUN(518),
    HOUSE(1840),
    FAMILY(1841),
    KID(25),
    ;

    companion object {
        /** The attribute with this id, or null for an id no entry carries. */
        fun fromValue(value: Int): FutureVisionAttribute? = entries.firstOrNull { it.id == value }
    }
}
