package com.aa.swipe.piertopier.showcase

import android.content.Intent
import com.aa.swipe.piertopier.domain.ShowcaseDecision
import com.aa.swipe.swipe.SwipeDecision

/**
 * Converts a result intent into a [ShowcaseDecision].
 *
 * Expected extras:
 * - ARG_RESPONSE_USER_ID (String, required)
 * - ARG_RESPONSE_DECISION (String, required one of SwipeDecision.value: YES/NO/SUPER/BLOCK)
 *
 * Returns null when an extra is missing or the decision is not recognized.
 */
internal fun Intent.toProfileDecision(): ShowcaseDecision? {
    // A missing user id returns null before the decision extra is read.
    val userId = getStringExtra("ARG_RESPONSE_USER_ID") ?: return null
    // A missing decision extra is null and falls to else, as does any unmatched value.
    val decision = when (getStringExtra("ARG_RESPONSE_DECISION")) {
        SwipeDecision.YES.value -> SwipeDecision.YES
        SwipeDecision.NO.value -> SwipeDecision.NO
        SwipeDecision.SUPER.value -> SwipeDecision.SUPER
        SwipeDecision.BLOCK.value -> SwipeDecision.BLOCK
        else -> return null
    }
    return ShowcaseDecision(userId, decision)
}
