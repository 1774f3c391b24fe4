/*
 * Drives a screen where the user picks roots options for profile setting 412 and saves them. Each
 * action passed to handleAction does one of four things: it loads the setting and asks the view to
 * show the list, replaces the selection, saves the selection held in state, or sends a skip
 * command. The setting is cached after its first successful load, so later display requests skip
 * the fetch. The selection is kept in chosenRoots for the list command and mirrored into state,
 * which saving reads.
 */
package com.aa.swipe.captureroots.vm

import androidx.lifecycle.viewModelScope
import com.aa.swipe.captureroots.model.CaptureRootsAction
import com.aa.swipe.captureroots.model.CaptureRootsCommand
import com.aa.swipe.captureroots.model.CaptureRootsState
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.elvodex.util.ImageSettingMapper
import app.emoji.UnicodeLookup
import kotlinx.coroutines.launch
import settings.ProfileSettingLogger

class CaptureRootsViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val registerProfileAttributesUseCase: ProfileAttributesUseCase,
    private val imageAdapter: UnicodeLookup,
    private val configManager: ConfigurationHolder,
) : MviViewModel<CaptureRootsState>(
        initialState = CaptureRootsState.Default,
    ) {
    /**
     * Stays null until a fetch yields a setting, so each display request refetches until one does.
     */
    private var rootsSetting: ProfileSetting? = null
    /**
     * Holds the current selection and is passed along with the setting whenever the list is shown.
     */
    private val chosenRoots = mutableListOf<ProfileSettingOption>()

    /**
     * Read once at construction, so a later config change does not affect this instance.
     */
    val showSkip: Boolean = configManager.config.featureFlags.showSkipOnCaptureRoots

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureRootsAction.DisplayRootsSelected -> {
                onDisplayRootsSelected()
            }
            is CaptureRootsAction.NewRootsSelected -> {
                updateSelectedRoots(action.roots)
            }
            is CaptureRootsAction.ContinueCtaSelected -> {
                saveChosenRoots()
            }
            is CaptureRootsAction.SkipButtonSelected -> {
                dispatchCommand(CaptureRootsCommand.Skip)
            }
        }
    }

    /**
     * The given list replaces the selection rather than adding to it; an empty list clears it.
     */
    fun updateSelectedRoots(selectedRoots: List<ProfileSettingOption>) {
        chosenRoots.clear()
        chosenRoots.addAll(selectedRoots)
        updateState(CaptureRootsState.RootsSelected(chosenRoots))
    }

    suspend fun saveChosenRoots() {
        // Reads from state, not chosenRoots; an empty selection returns without changing state.
        val roots = state.value.roots
        if (roots.isEmpty()) {
            return
        }
        updateState(CaptureRootsState.SavingRoots(roots))

        // Options with a null value are dropped, e.g. three options with one null value send two
        // selections.
        val optionIds = roots.mapNotNull { it.value }
        val selections = optionIds.map { ProfileSettingSelectionDTO(value = it) }

        // 412 is the roots profile setting id
        registerProfileAttributesUseCase.cacheAndFlush(ProfileSettingDTO(412, responses = selections))

        // Reached only after cacheAndFlush returns; if it throws, state stays SavingRoots.
        updateState(CaptureRootsState.Success(roots))
    }

    suspend fun showRootsList() {
        rootsSetting?.let { setting ->
            dispatchCommand(CaptureRootsCommand.ShowRootsList(setting, chosenRoots))
        }
    }

    fun onDisplayRootsSelected() {
        if (rootsSetting == null) {
            viewModelScope.launch {
                val response = profileRepo.fetchProfileSettingsByIdList(listOf(412))
                // A failed response is handled like an empty body: state becomes Success with no
                // roots and rootsSetting stays null.
                val responseBody = if (response.isSuccessful) response.data else null
                val categories = responseBody?.profileSettingCategories
                if (categories.isNullOrEmpty()) {
                    updateState(CaptureRootsState.Success(emptyList()))
                    return@launch
                }
                // Only the first category and its first attribute are used; with no attribute,
                // nothing is dispatched and state is unchanged.
                val category = categories[0]
                val setting = category.userProfileAttributes?.firstOrNull()
                if (setting != null) {
                    ProfileSettingLogger.log(setting)
                    // handle image setting
                    rootsSetting =
                        if (ConfigurationHolder.getInstance().config.featureFlags.showLocalAssetRootIcons) {
                            ImageSettingMapper.map(setting, imageAdapter)
                        } else {
                            setting
                        }
                    showRootsList()
                }
            }
        } else {
            // The setting is already cached, so only the list command is sent, launched because
            // showRootsList suspends.
            viewModelScope.launch {
                showRootsList()
            }
        }
    }
}
