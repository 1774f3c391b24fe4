package com.aa.swipe.v3.discovery.domain.usecase

import app.interstitial.model.LoadStatus
import app.interstitial.model.ScreenConfig
import app.interstitial.model.VoteCondition
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade

/**
 * Filters a list of API-fetched interstitial configs down to those whose
 * [VoteCondition] client conditions currently match the user's session
 * context (swipe count, votes, seen count).
 *
 * Condition matching logic:
 * - [VoteCondition.and]: ALL sub-conditions must pass (an empty list passes)
 * - [VoteCondition.or]:  at least ONE sub-condition must pass (an empty list fails)
 * - otherwise: per-field constraint evaluation (≥1 declared constraint required)
 *
 * Constraint fields and their semantics:
 * - [VoteCondition.position]:       counts as a declared constraint, not compared here
 * - [VoteCondition.yesVotes]:       total yes votes must reach this value
 * - [VoteCondition.freeYesVotes]:   free yes votes must reach this value
 * - [VoteCondition.paidYesVotes]:   paid yes votes must reach this value
 * - [VoteCondition.noVotes]:        total no votes must reach this value
 * - [VoteCondition.superLikeVotes]: total super like votes must reach this value
 * - [VoteCondition.max]:            with an interval, max number of interval hits;
 *                                   otherwise the seen count must stay below it
 * - [VoteCondition.interval]:       show every N swipes starting at X
 */
class InterstitialFilterUseCase(
    private val counter: SwipeCountManager,
    private val adFacade: DiscoveryBannerFacade,
) : InterstitialFilter {
    /**
     * Returns only those [interstitials] whose entry conditions are satisfied by
     * the current user session state.
     *
     * Vote counts are snapshotted once at call time so all conditions are
     * evaluated against a consistent point-in-time view of the session.
     */
    override suspend fun filterInterstitials(interstitials: List<ScreenConfig>): List<ScreenConfig> {
        val swipeCount = counter.swipeCount.value
        val yesVotes = counter.swipeLikeCounts.value
        val freeYesVotes = counter.swipeFreeLikeCounts.value
        val paidYesVotes = counter.swipePaidLikeCounts.value
        val superLikeVotes = counter.swipeSuperLikeCounts.value
        val noVotes = counter.swipeDisLikeCounts.value
        return interstitials.filter { interstitial ->
            val seenCount = counter.getInterstitialSeenCount(interstitial.name)
            val conditions = interstitial.clientConditions
            val meetsConditions =
                if (interstitial.displayTemplate == LoadStatus.Completed) {
                    // Runs before the state read below, so the progress checked comes after these
                    // conditions are applied.
                    adFacade.applySlotConditions(conditions)
                    adFacade.state.value.swipeProgress.let { progress ->
                        if (progress.position == progress.lastSlotPosition) {
                            false
                        } else {
                            // swipeCount here is the slot position, so interval arithmetic counts
                            // slot positions, not total swipes.
                            matchesConditions(
                                conditions = conditions,
                                swipeCount = progress.position,
                                yesVotes = yesVotes,
                                freeYesVotes = freeYesVotes,
                                paidYesVotes = paidYesVotes,
                                superLikeVotes = superLikeVotes,
                                noVotes = noVotes,
                                seenCount = seenCount,
                            )
                        }
                    }
                } else {
                    matchesConditions(
                        conditions = conditions,
                        swipeCount = swipeCount,
                        yesVotes = yesVotes,
                        freeYesVotes = freeYesVotes,
                        paidYesVotes = paidYesVotes,
                        superLikeVotes = superLikeVotes,
                        noVotes = noVotes,
                        seenCount = seenCount,
                    )
                }
            meetsConditions
        }
    }

    /**
     * Recursive over nested and/or groups. When and is set, or and the plain fields on the same
     * node are ignored; when only or is set, the plain fields are ignored.
     */
    fun matchesConditions(
        conditions: VoteCondition,
        swipeCount: Int,
        yesVotes: Int,
        freeYesVotes: Int,
        paidYesVotes: Int,
        superLikeVotes: Int,
        noVotes: Int,
        seenCount: Int,
    ): Boolean =
        when {
            // AND: all present sub-conditions must match
            conditions.and != null -> {
                conditions.and.isEmpty() ||
                    conditions.and.all { sub ->
                        matchesConditions(
                            sub,
                            swipeCount,
                            yesVotes,
                            freeYesVotes,
                            paidYesVotes,
                            superLikeVotes,
                            noVotes,
                            seenCount,
                        )
                    }
            }

            // OR: at least one present sub-condition must match
            conditions.or != null -> {
                conditions.or.isNotEmpty() &&
                    conditions.or.any { sub ->
                        matchesConditions(
                            sub,
                            swipeCount,
                            yesVotes,
                            freeYesVotes,
                            paidYesVotes,
                            superLikeVotes,
                            noVotes,
                            seenCount,
                        )
                    }
            }

            // Simple condition: evaluate each present constraint
            else -> {
                matchesCondition(
                    conditions,
                    swipeCount,
                    yesVotes,
                    freeYesVotes,
                    paidYesVotes,
                    superLikeVotes,
                    noVotes,
                    seenCount,
                )
            }
        }

    /**
     * Returns false when no field is declared. Vote thresholds are inclusive: yesVotes 3 with a
     * requirement of 3 passes.
     */
    fun matchesCondition(
        condition: VoteCondition,
        swipeCount: Int,
        yesVotes: Int,
        freeYesVotes: Int,
        paidYesVotes: Int,
        superLikeVotes: Int,
        noVotes: Int,
        seenCount: Int,
    ): Boolean {
        // evaluated records that at least one constraint was declared; result starts true and any
        // failing constraint clears it.
        var evaluated = false
        var result = true
        // position only marks the condition as declared, so a condition holding just position
        // always passes here.
        condition.position?.let {
            evaluated = true
        }
        condition.yesVotes?.let { req ->
            evaluated = true; if (yesVotes < req) result = false
        }
        condition.freeYesVotes?.let { req ->
            evaluated = true; if (freeYesVotes < req) result = false
        }
        condition.paidYesVotes?.let { req ->
            evaluated = true; if (paidYesVotes < req) result = false
        }
        condition.superLikeVotes?.let { req ->
            evaluated = true; if (superLikeVotes < req) result = false
        }
        condition.noVotes?.let { req ->
            evaluated = true; if (noVotes < req) result = false
        }
        condition.interval?.let { iv ->
            evaluated = true
            // A missing startPosition counts from swipe 0.
            val effectiveStart = iv.startPosition ?: 0
            result = result &&
                when {
                    // Before the start position the interval never matches.
                    swipeCount < effectiveStart -> {
                        false
                    }

                    // Must stay ahead of the modulo below: a zero interval would throw there, and
                    // non-positive intervals never match.
                    iv.interval <= 0 -> {
                        false
                    }

                    (swipeCount - effectiveStart) % iv.interval != 0 -> {
                        false
                    }

                    // Here max counts interval hits, not seenCount. Example: start 5, interval 3,
                    // max 2 matches at 5 (hit 0) and 8 (hit 1); at 11 the hit index 2 reaches max
                    // and is rejected.
                    condition.max != null &&
                        ((swipeCount - effectiveStart) / iv.interval) >= condition.max -> {
                        false
                    }

                    else -> {
                        true
                    }
                }
        } ?: run {
            // Without an interval, max caps the seen count but is not a declared constraint on its own
            condition.max?.let { maxVal ->
                if (seenCount >= maxVal) result = false
            }
        }
        // No constraints declared → not shown
        return if (!evaluated) false else result
    }
}
