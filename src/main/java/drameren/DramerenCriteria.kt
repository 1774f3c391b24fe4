package drameren

/** A profile criterion that drameren (chivalry) mode requires; analytics names are in DramerenAnalyticsKt. */
enum class DramerenCriteria {
    Photos,
    PhotoVerified,
    CoreValues,
    Prompts,
}
