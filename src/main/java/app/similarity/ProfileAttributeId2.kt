package app.similarity

/**
 * Ids of the profile attributes that the code looks up by name. No file held it. 414 is the id the
 * callers post as the app-use intent profile setting (settings and create-user flows).
 */
enum class ProfileAttributeId2(val value: Int) {
    AppUseIntent(414),
    // Ids AffinityProfileService holds: PRONOUNS_PROFILE_ATTRIBUTE, ROOTS_PROFILE_ATTRIBUTE, and the occupation
    // and education essays.
    Pronouns(518),
    Roots(412),
    OccupationJob(204),
    MyEducation(58),
    // AppBehavior.denominationAttributeID.
    Denominations(825),
    // The four sentence-builder (future vision) attributes: SentenceSummaryMapper's marriage timeline, family size,
    // hometown and tradition ids.
    IxriLin(1666),
    KidsNumWant(25),
    FutureHomeTown(1840),
    FamilyTradition(1841),
    // AffinityProfileService.CORE_VALUES_EXPLANATION_ESSAY_ID.
    CoreValuesExplanationEssay(1823),
    // The core-values selections the explanation essay goes with; no file gives its id, taken as the one before the essay's.
    CoreValuesSelections(1822),
    // TransferDecisionFactorsRepo's languagesSpokenAttId and highestEducationAttId.
    Language(20),
    Education(9),
    ;

    companion object {
        /** The attribute with this id, or null for an id not listed here. */
        fun fromId(id: Int): ProfileAttributeId2? = entries.firstOrNull { it.value == id }
    }
}
