package com.aa.swipe.settings2.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import moresites.MoreSitesEntryPoint

class SettingsViewModel(
    private val profileRepository: ProfileRepository,
    private val isMoreSitesEnabledUseCase: IsMoreSitesEnabledUseCase,
    private val offboardingMoreSitesEntryPointUseCase: OffboardingMoreSitesEntryPointUseCase,
) : ViewModel() {

    val userVisibility = MutableLiveData<ProfileVisibility>()

    val isUserWithAutoRenew = MutableLiveData<Boolean>()

    private val mutableOffboardingMoreSitesEntryPoint = MutableStateFlow<MoreSitesEntryPoint?>(null)

    /**
     * Each call starts another collector that runs until viewModelScope is cancelled. Calling this
     * twice gives two collectors writing the same LiveData.
     */
    fun collectVisibility(visibilityFlow: Flow<ProfileVisibility>) {
        viewModelScope.launch {
            visibilityFlow.collect { visibility ->
                currentCoroutineContext().ensureActive()
                Logger.info("VISIBILITY", visibility.name)
                // Setting value needs the main thread. viewModelScope runs on the main dispatcher.
                userVisibility.value = visibility
            }
        }
    }

    fun observeOffboardingMoreSitesEntryPoint(
        searchModeEnabledFlow: Flow<Boolean>,
        visibilityFlow: Flow<ProfileVisibility>,
    ) {
        // Nothing is emitted until both flows have emitted once. After that, a change in either
        // flow emits the latest pair.
        val combined = combine(searchModeEnabledFlow, visibilityFlow) { searchModeEnabled, visibility ->
            searchModeEnabled to visibility
        }
        viewModelScope.launch {
            combined.collect { (searchModeEnabled, visibility) ->
                currentCoroutineContext().ensureActive()
                // The entry point is only offered while search mode is on and the profile is not hidden
                mutableOffboardingMoreSitesEntryPoint.value =
                    offboardingMoreSitesEntryPointUseCase.execute()?.takeIf {
                        // Because of ?., this check runs only when the use case returned an entry
                        // point. A null result stays null.
                        isMoreSitesEnabledUseCase.execute() &&
                            searchModeEnabled &&
                            visibility != ProfileVisibility.Hidden
                    }
            }
        }
    }

    fun collectAutoRenew(autoRenewFlow: Flow<Boolean>) {
        viewModelScope.launch {
            autoRenewFlow.collect { value ->
                currentCoroutineContext().ensureActive()
                isUserWithAutoRenew.value = value
            }
        }
    }

    fun onSearchModeChanged(searchModeEnabled: Boolean) {
        launchInScope { updateSearchMode(searchModeEnabled) }
    }

    fun onSocialConfigChanged(socialConfig: SearchCriteria) {
        launchInScope { updateProfileFilters(socialConfig) }
    }

    /**
     * The launch is not kept, so overlapping calls run concurrently and none cancels another.
     */
    private fun launchInScope(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    private suspend fun updateSearchMode(searchModeEnabled: Boolean) {
        profileRepository.updateSearchMode(searchModeEnabled)
    }

    private suspend fun updateProfileFilters(searchCriteria: SearchCriteria) {
        // The settings update and refresh run on the IO dispatcher, not the main thread.
        withContext(Dispatchers.IO) {
            // Setting ids: -1001 age range, -1002 distance, -1003 gender
            val settings = listOf(
                ProfileSettingDTO(
                    -1001,
                    false,
                    listOf(
                        ProfileSettingSelectionDTO(value = searchCriteria.minAge),
                        ProfileSettingSelectionDTO(value = searchCriteria.maxAge),
                    ),
                ),
                ProfileSettingDTO(
                    -1002,
                    false,
                    listOf(ProfileSettingSelectionDTO(value = searchCriteria.distance)),
                ),
                ProfileSettingDTO(
                    -1003,
                    false,
                    listOf(ProfileSettingSelectionDTO(value = searchCriteria.gender.value)),
                ),
            )
            // The age setting holds two selections, with minimum first and maximum second.
            val result = profileRepository.updateProfileSettings(settings)
            if (result.isSuccess) {
                Logger.info("SwipeApplication", "Successfully updated profile filters.")
            } else {
                val error = Exception("Profile filters failed to update.")
                Logger.error("SwipeApplication", error, error.message ?: "")
            }
            // This runs after both success and failure, so the profile is reloaded whatever the
            // update result.
            profileRepository.refresh()
        }
    }
}
