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
