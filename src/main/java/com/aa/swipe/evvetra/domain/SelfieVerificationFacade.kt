/*
 * Holds the user's selfie verification status and a derived verified flag as read-only state
 * flows. At construction it launches a fetch of the self user on the IO scope and applies any
 * returned status through updateStatus, which callers can also invoke directly.
 */
package com.aa.swipe.evvetra.domain

import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.coroutine.scope.CoroutineScopeProvider

class SelfieVerificationFacade(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val scope: CoroutineScopeProvider,
) {

    /**
     * Starts true while status starts UNVERIFIED, so until the first update isVerified reports
     * verified.
     */
    private val _isVerified = MutableStateFlow(true)
    val isVerified = _isVerified.asStateFlow()

    private val _status = MutableStateFlow(SelfieVerificationStatus.UNVERIFIED)
    val status = _status.asStateFlow()

    init {
        scope.ioScope.launch {
            // A missing body or a null status leaves both flows at their current values.
            affinityProfileRepo.fetchSelfUser()
                .data
                ?.selfieVerificationStatus
                ?.let { selfieVerificationStatus ->
                    updateStatus(selfieVerificationStatus)
                }
        }
    }

    fun updateStatus(status: SelfieVerificationStatus) {
        _status.value = status
        // Only VERIFIED counts as verified; every other status sets the flag false.
        _isVerified.value = status == SelfieVerificationStatus.VERIFIED
    }
}
