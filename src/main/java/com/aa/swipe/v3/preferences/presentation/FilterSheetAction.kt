/*
 * Lists the two commands the filter sheet emits: close it, or apply one filter.
 */
package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.mvi.vm.MviCommand

// ==================== Effects ====================

sealed class FilterSheetAction : MviCommand() {
    data object Close : FilterSheetAction()
    /**
     * Bundles one setting's id, its chosen selections and whether it is a dealbreaker.
     */
    data class ApplyFilter(
        val settingId: Int,
        val selections: List<ProfileSettingSelectionDTO>,
        val isDealbreaker: Boolean,
    ) : FilterSheetAction()
}
