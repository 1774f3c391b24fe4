/*
 * The three outcomes of a consent check: unneeded, needed, or lookup failed.
 */
package com.aa.swipe.v3.messagemoderation.domain.usecase

sealed class ConsentCheckResult {
    data object NotRequired : ConsentCheckResult()

    data object Required : ConsentCheckResult()

    data object FailedToGetResult : ConsentCheckResult()
}
