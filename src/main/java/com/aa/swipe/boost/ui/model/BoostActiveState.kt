package com.aa.swipe.boost.ui.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.rive.ui.AssetLoader
import text.FormattedText

/**
 * What the boost-active sheet shows. The animation is set once thumbnails are prefetched; the
 * summary fields come from the boost summary, the timer fields from the member's balances.
 * No file held it; written from its callers (BoostActiveViewModel, BoostActivePage).
 */
data class BoostActiveState(
    val assetLoader: AssetLoader? = null,
    val themeId: Float = 0f,
    val timeRemaining: Long = 0L,
    val boostDuration: Long = 0L,
    val summaryShown: Boolean = false,
    val summaryTitle: String? = null,
    val summarySubTitle: String? = null,
    val summaryCtaText: String? = null,
    val summaryDismissText: String? = null,
    val summaryImageUri: String? = null,
    val badgeText: String? = null,
    val footNote: String? = null,
    val highlightText: String? = null,
    val detailText: String? = null,
    val summaryMessage: FormattedText? = null,
    val shouldShowBoostAgain: Boolean = false,
    val showOneClickPurchaseUi: Boolean = false,
    val oneClickPurchaseProductId: String? = null,
    val oneClickPurchaseRefId: String? = null,
    val oneClickPurchaseAppRateCardKey: Int? = null,
    val oneClickPurchaseCtaText: String? = null,
    val oneClickPurchaseDividerText: String? = null,
    val oneClickPurchaseDisclaimerText: FormattedText? = null,
    val showLoadFailedDialog: Boolean = false,
    val showUnsupportedErrorDialog: Boolean = false,
    val showErrorBottomSheet: Boolean = false,
    val showChallengeFailedDialog: Boolean = false,
    val closePageFromDialogDismiss: Boolean = false,
) : MviState()
