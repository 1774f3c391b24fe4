/*
 * Holds the pronoun setting definition fetched from the profile repository and the user's current
 * choice, and turns UI actions into states and commands. loadSettings fetches setting 518 and
 * keeps its first attribute. The display action emits a command carrying that setting and the
 * current choice. A new selection replaces the choice and emits PronounsSelected. Continue reads
 * the pronouns from the current state, emits SavingPronouns, hands a DTO of their values to the
 * use case, then emits Success.
 */
package com.aa.swipe.capturePronouns.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.capturePronouns.model.CapturePronounsAction
import com.aa.swipe.capturePronouns.model.CapturePronounsCommand
import com.aa.swipe.capturePronouns.model.CapturePronounsState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import kotlinx.coroutines.launch
import settings.ProfileSettingLogger

class CapturePronounsViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val registerProfileAttributesUseCase: ProfileAttributesUseCase
) : MviViewModel<CapturePronounsState>(CapturePronounsState.Default) {

    /**
     * Stays null if the response fails or has no category or attribute.
     */
    private var pronounsSettings: ProfileSetting? = null
    /**
     * Cleared and refilled on each selection rather than replaced.
     */
    private val chosenPronouns = arrayListOf<ProfileSettingOption>()

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CapturePronounsAction.DisplayPronounsSelected -> showPronounsList()
            is CapturePronounsAction.NewPronounSelected -> onNewPronounsSelected(action.pronouns)
            is CapturePronounsAction.ContinueCtaSelected -> saveSelectedPronouns()
            is CapturePronounsAction.SkipClicked -> skipPronouns()
        }
    }

    private fun onNewPronounsSelected(selectedPronouns: List<ProfileSettingOption>) {
        // The picker returns the full set, so the old choice is replaced, not merged: [A, B] then
        // [C] gives [C].
        chosenPronouns.clear()
        chosenPronouns.addAll(selectedPronouns)
        updateState(CapturePronounsState.PronounsSelected(chosenPronouns))
    }

    fun loadSettings() {
        fetchPronounsSettings()
    }

    private fun fetchPronounsSettings() {
        viewModelScope.launch {
            // Requests the same single id that saveSelectedPronouns later writes.
            val result = profileRepo.fetchProfileSettingsByIdList(
                listOf(518)
            )
            if (result.isSuccessful && result.body() != null) {
                // Only the first category's first attribute is kept; a null at any step leaves
                // pronounsSettings as it was.
                result.body()?.profileSettingCategories?.firstOrNull()?.userProfileAttributes?.firstOrNull()?.let {
                    ProfileSettingLogger.log(it)
                    pronounsSettings = it
                }
            }
        }
    }
    private suspend fun saveSelectedPronouns() {
        // The pronouns come from the current state, not from chosenPronouns.
        val pronouns = getState().value.pronouns
        // With nothing chosen, Continue changes no state and saves nothing.
        if (pronouns.isEmpty()) return
        updateState(CapturePronounsState.SavingPronouns(pronouns))

        // Options without a value are dropped; each remaining value becomes one selection.
        val values = pronouns.mapNotNull { it.value }

        val dto = ProfileSettingDTO(
            settingId = 518,
            selections = values.map {
                ProfileSettingSelectionDTO(
                    attributeId = it,
                )
            }
        )

        registerProfileAttributesUseCase.cacheAndFlush(dto)
        // Success is emitted only after cacheAndFlush returns.
        updateState(CapturePronounsState.Success(pronouns))
    }

    private fun showPronounsList() {
        viewModelScope.launch {
            // If the settings have not loaded yet, the tap does nothing.
            pronounsSettings?.let { setting ->
                dispatchCommand(CapturePronounsCommand.ShowPronounsList(setting, chosenPronouns))
            }
        }
    }

    private suspend fun skipPronouns() {
        // Changes no state and stores nothing; the fragment advances on this command.
        dispatchCommand(CapturePronounsCommand.SkipPronouns)
    }
}
