/*
 * Models each Me dashboard impression or tap as one sealed event type, pairing a displayed and a
 * tapped variant for every element. Because the hierarchy is sealed, a `when` over MeDashEvent can
 * cover every case without an else branch.
 */
package com.aa.swipe.v3.account.domain

import com.aa.swipe.v3.account.presentation.components.VerificationRowState

/**
 * Me dashboard events for the verification row, completion rows and banners.
 */
sealed class MeDashEvent {
    data class VerificationRowDisplayed(
        val verificationState: VerificationRowState,
    ) : MeDashEvent()

    data class VerificationRowTapped(
        val verificationState: VerificationRowState,
    ) : MeDashEvent()

    /**
     * Shares its MeDashCompletionRow payload type with CompletionRowTapped, so one row value can
     * report both events.
     */
    data class CompletionRowDisplayed(
        val row: MeDashCompletionRow,
    ) : MeDashEvent()

    data class CompletionRowTapped(
        val row: MeDashCompletionRow,
    ) : MeDashEvent()

    data class BannerDisplayed(
        val banner: MeDashBanner,
    ) : MeDashEvent()

    data class BannerTapped(
        val banner: MeDashBanner,
    ) : MeDashEvent()
}
