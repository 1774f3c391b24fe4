/*
 * Describes the two UI states of the settings screen as a sealed type. The shared fields hold view
 * visibilities, feature switches and the search mode list. Loading forces the spinner on and every
 * other feature switch off, and shows the content only when hasData is true. ProfileSettingsLoaded
 * hides the spinner, shows the content and takes every switch from its caller.
 */
package com.aa.swipe.settings2.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import searchmode.state.SearchModeState

sealed class SettingsState(
    val loadingVisibility: Int,
    val contentVisibility: Int,
    val cmpSettingsVisible: Boolean,
    val pauseProfilePresentationEnabled: Boolean,
    val shareVisibility: Boolean,
    val dramerenOptOutVisible: Boolean,
    val dramerenOptOutEnabled: Boolean,
    val aiSuggestionsVisible: Boolean,
    val aiSuggestionsEnabled: Boolean,
    val searchModes: List<SearchModeState>?,
    val currentSearchMode: SearchModeState?,
) : MviState() {
    /**
     * Search modes and the AI suggestion flags pass through unchanged, so a reload can keep them
     * on screen. The defaults give an empty mode list, no current mode and hidden content.
     */
    class Loading(
        hasData: Boolean = false,
        searchModes: List<SearchModeState>? = listOf(),
        currentSearchMode: SearchModeState? = null,
        aiSuggestionsVisible: Boolean = false,
        aiSuggestionsEnabled: Boolean = false,
    ) : SettingsState(
            loadingVisibility = View.VISIBLE,
            contentVisibility = if (hasData) View.VISIBLE else View.GONE,
            cmpSettingsVisible = false,
            pauseProfilePresentationEnabled = false,
            shareVisibility = false,
            dramerenOptOutVisible = false,
            dramerenOptOutEnabled = false,
            aiSuggestionsVisible,
            aiSuggestionsEnabled,
            searchModes = searchModes,
            currentSearchMode = currentSearchMode,
        )

    /**
     * The view model builds this from its working fields once the profile data has loaded.
     */
    class ProfileSettingsLoaded(
        cmpSettingsVisible: Boolean,
        pauseProfilePresentationEnabled: Boolean,
        shareVisibility: Boolean,
        dramerenOptOutVisible: Boolean,
        dramerenOptOutEnabled: Boolean,
        aiSuggestionsVisible: Boolean,
        aiSuggestionsEnabled: Boolean,
        searchModes: List<SearchModeState>?,
        currentSearchMode: SearchModeState?,
    ) : SettingsState(
            loadingVisibility = View.GONE,
            contentVisibility = View.VISIBLE,
            cmpSettingsVisible = cmpSettingsVisible,
            pauseProfilePresentationEnabled = pauseProfilePresentationEnabled,
            shareVisibility = shareVisibility,
            dramerenOptOutVisible = dramerenOptOutVisible,
            dramerenOptOutEnabled = dramerenOptOutEnabled,
            aiSuggestionsVisible,
            aiSuggestionsEnabled,
            searchModes = searchModes,
            currentSearchMode = currentSearchMode,
        )
}
