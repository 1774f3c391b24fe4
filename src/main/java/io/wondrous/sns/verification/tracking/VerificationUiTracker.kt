/*
 * Records verified-badge blocker views and verify taps, each with an optional source.
 */
package io.wondrous.sns.verification.tracking

interface VerificationUiTracker {

    fun trackClickVerifiedBadgeBlockerVerifyButton(source: String?)

    fun trackViewVerifiedBadgeBlocker(source: String?)
}
