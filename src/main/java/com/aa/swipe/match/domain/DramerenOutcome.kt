package com.aa.swipe.match.domain

/**
 * None means no drameren handling. Apply(false) is different: handling applies, but the subhead is
 * hidden.
 */
sealed class DramerenOutcome {
    data object None : DramerenOutcome()

    data class Apply(
        val showSubhead: Boolean,
    ) : DramerenOutcome()
}
