package com.aa.swipe.user.model

import boostsummary.BoostSummary
import com.aa.swipe.mvi.vm.MviState

data class BoostSummaryState(
    val summary: BoostSummary? = null,
    val hasContent: Boolean = false,
    val showErrorDialog: Boolean = false,
    val showDeclinedDialog: Boolean = false,
    val closePageFromDialogDismiss: Boolean = false,
    val showLoadFailedDialog: Boolean = false,
    val showUnsupportedErrorDialog: Boolean = false,
) : MviState() {
    /** The one-click purchase layout needs its CTA text and a product to buy. */
    val canShowSuperBoost: Boolean
        get() = !summary?.oneClickCtaText.isNullOrBlank() && summary?.productId != null
}
