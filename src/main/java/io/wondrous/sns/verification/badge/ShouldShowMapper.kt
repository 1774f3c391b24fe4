package io.wondrous.sns.verification.badge

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsUserDetails.Companion.isVerified

/**
 * Internal class to use with [SnsVerificationBadgeManager.observePlacementEnabled] to map
 * if a user is verified, and the global placement for the verification badge enabled.
 */
internal class ShouldShowMapper(private val details: SnsUserDetails?) : Function<Boolean, Boolean> {

    /**
     * Passes through true only when the placement is enabled and the user is verified. A null
     * details object is handed to isVerified unchanged.
     */
    override fun apply(enabled: Boolean): Boolean {
        return enabled && details.isVerified()
    }
}
