package com.aa.swipe.boost.ui.selection

/**
 * How many boosts the member holds, which picks the boost selection sheet's default option: one
 * boost or several. No file held it; written from its callers (BoostSelectionViewModel,
 * BoostStateProvider).
 */
enum class BoostAvailability {
    ONE_BOOST,
    MANY_BOOST,
}
