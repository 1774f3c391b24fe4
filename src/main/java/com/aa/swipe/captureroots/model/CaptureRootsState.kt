package com.aa.swipe.captureroots.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

/**
 * The roots chosen so far, with the spinner and the continue button each state shows. Continue is
 * enabled once roots are picked and while the choice is not being saved.
 */
sealed class CaptureRootsState(
    val roots: List<ProfileSettingOption>,
    val loadingVisibility: Int,
    val continueCtaEnabled: Boolean,
) : MviState() {
    data object Default : CaptureRootsState(emptyList(), View.GONE, false)

    class RootsSelected(roots: List<ProfileSettingOption>) :
        CaptureRootsState(roots, View.GONE, roots.isNotEmpty())

    class SavingRoots(roots: List<ProfileSettingOption>) :
        CaptureRootsState(roots, View.VISIBLE, false)

    class Success(roots: List<ProfileSettingOption>) :
        CaptureRootsState(roots, View.GONE, roots.isNotEmpty())
}
