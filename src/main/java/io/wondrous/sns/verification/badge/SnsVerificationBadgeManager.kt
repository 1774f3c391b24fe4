package io.wondrous.sns.verification.badge

import com.selvetor.verification.VerificationRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.config.VerificationBadgeConfig
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserDetails.Companion.isVerified
import javax.inject.Inject

/**
 * Service that folks can use to determine if a user is verified.
 */
class SnsVerificationBadgeManager @Inject constructor(
    verificationRepository: VerificationRepository
) {

    /**
     * Observe the configuration based on when a verified badge should display.
     */
    val config: Observable<VerificationBadgeConfig> =
        verificationRepository.getConfig().map { it.badgeConfig }
            .subscribeOn(Schedulers.io())
            .replay(1).refCount()

    /**
     * Observe whether a verification badge for a given type should rendered/visible to the end-user or not.
     */
    fun observePlacementEnabled(placement: String): Observable<Boolean> {
        // The badge shows only when the global switch and this placement's switch are both on.
        // Config is shared through replay(1).refCount(), so a late subscriber gets the latest
        // value at once and re-evaluates on each new emission.
        return config.map {
            // Should be enabled at a global level and enabled for the given placement
            it.isEnabled && it.isPlacementEnabled(placement)
        }
    }

    companion object {

        /**
         * Allows checking if a user is verified or not.
         */
        @JvmStatic
        fun isVerifiedDetails(details: SnsUserDetails?): Boolean {
            // Nullable details go straight to isVerified, so that extension decides what a null
            // user yields.
            return details.isVerified()
        }
    }
}
