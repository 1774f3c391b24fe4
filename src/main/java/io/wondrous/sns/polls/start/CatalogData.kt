/*
 * Bundles a vote product catalog, whose LinkedHashMap keeps insertion order, with variable-pricing
 * settings.
 */
package io.wondrous.sns.polls.start

import io.wondrous.sns.data.model.polls.PollVoteProduct

data class CatalogData(
    val catalog: LinkedHashMap<Float, PollVoteProduct>,
    val variablePricingEnabled: Boolean,
    val initialVariablePrice: Int
)
