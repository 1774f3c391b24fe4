package com.e2p.network._openapigen.infrastructure._enum

import kotlinx.serialization.Serializable

/**
 * No generated file held this enum, and nothing in the tree names its entries: it has none yet.
 */
@Serializable
enum class SuggestionFeedbackSurveySurveyQuestion {
}
