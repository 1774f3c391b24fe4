/*
 * Implements the tracker by sending named events through an SnsLogger. The source is packed into a
 * bundle under one shared key. A logger such as VerificationUiLogger maps these names back to
 * typed events.
 */
package io.wondrous.sns.verification.tracking

import com.meetme.util.android.BundleBuilder
import io.wondrous.sns.logger.SnsLogger

class VerificationUiTrackerImpl(
    private val logger: SnsLogger
) : VerificationUiTracker {

    override fun trackViewVerifiedBadgeBlocker(source: String?) {
        logger.track(
            ViewVerificationBadgeBlocker,
            BundleBuilder.of(SOURCE, source)
        )
    }

    override fun trackClickVerifiedBadgeBlockerVerifyButton(source: String?) {
        logger.track(
            ClickVerificationBadgeBlockerVerify,
            BundleBuilder.of(SOURCE, source)
        )
    }

    companion object {

        private const val ClickVerificationBadgeBlockerVerify = "clickVerificationBadgeBlockerVerify"

        private const val ViewVerificationBadgeBlocker = "viewVerificationBadgeBlocker"

        /**
         * VerificationUiLogger reads view events back under the literal "source". Renaming either
         * side silently loses the source.
         */
        private const val SOURCE = "source"
    }
}
