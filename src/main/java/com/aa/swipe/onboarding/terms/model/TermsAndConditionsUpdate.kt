package com.aa.swipe.onboarding.terms.model

import kotlinx.serialization.Serializable

/**
 * An unrecognized category string decodes as Unknown rather than failing.
 */
@Serializable
data class TermsAndConditionsUpdate(
    val category: TermsAndConditionsCategory,
    val version: String,
    val updateSummary: String,
)

/** The updates to the app's own terms (category App). */
fun List<TermsAndConditionsUpdate>.filterAppUpdates(): List<TermsAndConditionsUpdate> =
    filter { it.category == TermsAndConditionsCategory.App }
