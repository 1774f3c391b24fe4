package com.aa.swipe.ratecardprimer.repository

/**
 * The primer's feature rows per brand. The constant's name is the brand key with its first letter
 * upper-cased, as RateCardPrimerRepository builds it for valueOf.
 */
enum class PrimerCategory(val pages: List<FeatureRow>) {
    Blk(baseFeatureList),
}
