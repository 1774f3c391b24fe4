package com.aa.swipe.v3.discovery.domain.usecase.ads

import app.interstitial.model.VoteCondition
import app.interstitial.model.VoteInterval
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Where the discovery deck places its next ad, from the ad rule's interval, start and max. */
class AdConditionsUtilsTest {

    @Test
    fun nextAdSlotFollowsStartStepAndMaxOfTheFirstIntervalLeaf() {
        // The interval leaf sits under or -> and; a position-only sibling comes first.
        val rule = VoteCondition(
            or = listOf(
                VoteCondition(position = 1),
                VoteCondition(and = listOf(VoteCondition(max = 2, interval = VoteInterval(interval = 5, startPosition = 3)))),
            ),
        )
        assertEquals(3, rule.nextAdPosition(0)) // before the start: wait until it
        assertEquals(0, rule.nextAdPosition(3)) // on the start: the ad goes here
        assertEquals(3, rule.nextAdPosition(5)) // next slot is 8, the second ad
        assertNull(rule.nextAdPosition(9)) // next slot 13 would be the third ad, over max
    }

    @Test
    fun noIntervalMeansNoOffsetAndANonPositiveStepDisablesAds() {
        assertEquals(0, VoteCondition(position = 4).nextAdPosition(7))
        assertNull(VoteCondition(interval = VoteInterval(interval = 0)).nextAdPosition(1))
    }
}
