/*
 * Fetches profile filter categories from a repository, merges the user's current selections into
 * them and publishes each change as a ProfileFiltersState through LiveData. loadProfileFilters has
 * to succeed first. Until then the category list is empty, so edits match nothing,
 * isAtMaxFiltersSelected returns false and saveFilters does nothing. The edit methods change the
 * shared ProfileSetting objects in place and then post a state that carries the same list and
 * limit. saveFilters turns every setting into a DTO and sends them on the IO scope, only logging
 * the outcome.
 */
package com.aa.swipe.profile.filters.viewmodel

import analytics.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.profile.attributes.model.util.DTOMapper
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.profile.filters.model.state.ProfileFiltersState
import com.aa.swipe.profile.filters.repo.ProfileFilterRepo
import com.aa.swipe.profile.setting.model.ProfileSetting
import com.aa.swipe.profile.setting.model.ProfileSettingCategory
import com.aa.swipe.profile.setting.model.ProfileSettingOption
import com.aa.swipe.profile.setting.model.dto.ProfileSettingDTO
import com.aa.swipe.profile.setting.model.dto.ProfileSettingSelectionDTO
import com.aa.swipe.util.Constants
import com.aa.swipe.util.anyMatch
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import logging.Logger
import com.aa.swipe.analytics.domain.EventTrackingManager
import javax.inject.Inject

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class ShowProfileFiltersViewModel @Inject constructor(
    private val profileFilterRepo: ProfileFilterRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val scopeManager: CoroutineScopeManager
) : ViewModel() {

    /**
     * Read-only view of the state for observers; it starts as Loading until a load or edit posts a
     * new value.
     */
    val profileFiltersState: LiveData<ProfileFiltersState>
        get() = mProfileFiltersState

    private val mProfileFiltersState: DefaultMutableLiveData<ProfileFiltersState> =
        DefaultMutableLiveData(ProfileFiltersState.Loading())
    /**
     * An empty list means nothing has loaded yet, and loadProfileFilters uses that as its guard
     * against fetching again.
     */
    private var profileSettingCategories: List<ProfileSettingCategory> = listOf()
    /**
     * Used as the limit until a successful fetch replaces it with the response's maxAllowed.
     */
    private var maxFiltersAllowed: Int = 3

    /**
     * Does not change any selections; it only posts a state. When the limit is reached it posts
     * TooManySelected and tracks no analytics event.
     */
    fun selectSetting(selectedSetting: ProfileSetting) {
        if (isAtMaxFiltersSelected(selectedSetting)) {
            setValueOnMain(
                mProfileFiltersState,
                ProfileFiltersState.ProfileFilterTooManySelected(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting
                )
            )
        } else {
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.PROFILE_FILTER_SELECTED)
                    .setParams(
                        mapOf(
                            AnalyticsKeys.USER_ID to Constants.prefsUserId,
                            AnalyticsKeys.PROFILE_SETTING_NAME to selectedSetting.text
                        )
                    )
                    .build()
            )
            setValueOnMain(
                mProfileFiltersState,
                ProfileFiltersState.ProfileFilterSelected(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting
                )
            )
        }
    }

    /**
     * Each option's id becomes its position, overwriting any earlier id, so options A, B, C get
     * ids 0, 1, 2.
     */
    private fun assignOptionIndices(profileSetting: ProfileSetting) {
        profileSetting.options.forEachIndexed { index, option ->
            option.id = index
        }
    }

    /**
     * Fetches only while no categories are held, so calls after a successful load keep the
     * existing in-memory edits.
     */
    fun loadProfileFilters(filterSelectionViews: List<ProfileAttributeView>) {
        if (profileSettingCategories.isEmpty()) {
            viewModelScope.launch {
                val result = profileFilterRepo.fetchProfileFilters()
                if (result.isSuccess) {
                    val profileFiltersResponse = result.data
                    profileFiltersResponse?.let {
                        maxFiltersAllowed = it.maxAllowed
                        profileSettingCategories = it.profileFilterCategories

                        // Each setting takes its selections from the view with the same id,
                        // replacing whatever the response held; with no matching view it gets an
                        // empty list.
                        profileSettingCategories.forEach { category ->
                            category.userProfileFilters.forEach { setting ->
                                assignOptionIndices(setting)
                                setting.selections =
                                    buildSelectionDtos(filterSelectionViews, setting)
                            }
                        }

                        setValueOnMain(
                            mProfileFiltersState,
                            ProfileFiltersState.ProfileFiltersLoaded(
                                profileSettingCategories,
                                maxFiltersAllowed
                            )
                        )
                    }
                } else {
                    // On failure the categories stay empty, so a later call fetches again.
                    setValueOnMain(
                        mProfileFiltersState,
                        ProfileFiltersState.Error()
                    )
                }
            }
        }
    }

    /**
     * Counts settings that have at least one selection. With a limit of 3 and selections on ids 1,
     * 2 and 5, editing id 2 returns false because it is already counted, while editing id 7
     * returns true because 3 >= 3.
     */
    fun isAtMaxFiltersSelected(settingToEdit: ProfileSetting): Boolean {
        // Before any successful load this returns false, so the limit is never enforced.
        if (profileSettingCategories.isNullOrEmpty()) {
            return false
        }

        val allSettings = profileSettingCategories
            .flatMap {
                it.userProfileFilters
            }
            .filter { profileSetting ->
                profileSetting.selections.isNotEmpty()
            }

        // A setting that already has selections may still be edited when the limit is reached
        return (!allSettings.anyMatch { it.id == settingToEdit.id } && (allSettings.size >= maxFiltersAllowed))
    }

    /**
     * Clears the first setting with this id in each category, then posts hasChanges = true even
     * when no setting matched.
     */
    fun clearMatchingSettingOptions(selectedSetting: ProfileSetting) {
        val selectedProfileSettingId = selectedSetting.id

        profileSettingCategories.forEach { category ->
            val setting = category
                .userProfileFilters
                .firstOrNull { it.id == selectedProfileSettingId }

            setting?.selections = mutableListOf()
        }

        setValueOnMain(
            mProfileFiltersState,
            ProfileFiltersState.ProfileFiltersUpdated(
                profileSettingCategories,
                maxFiltersAllowed,
                hasChanges = true
            )
        )
    }

    /**
     * The request runs on scopeManager.io rather than viewModelScope, and the result is only
     * logged, so observers receive no state for it.
     */
    fun saveFilters() {
        if (profileSettingCategories.isNotEmpty()) {
            scopeManager.io.launch {
                // Every setting is sent, including those with empty selections, so a cleared
                // filter is saved as empty.
                val updateResponse = profileFilterRepo.updateProfileFilters(buildSettingDtoList())

                if (updateResponse.isSuccess) {
                    Logger.info("Successfully updated profile filters.")
                } else {
                    Logger.error("Profile filters failed to update.")
                }
            }
        }
    }

    /**
     * Replaces the matching setting's selections with DTOs mapped from the chosen options.
     * changesWereMade is passed straight into the posted state.
     */
    fun updateSettingOptions(
        filterId: Int,
        chosenOptions: List<ProfileSettingOption>,
        changesWereMade: Boolean
    ) {
        profileSettingCategories.forEach { category ->
            val selectedSetting = category
                .userProfileFilters
                .firstOrNull { it.id == filterId }

            selectedSetting?.selections = DTOMapper.mapOptionsToDTOs(chosenOptions)
        }

        setValueOnMain(
            mProfileFiltersState,
            ProfileFiltersState.ProfileFiltersUpdated(
                profileSettingCategories,
                maxFiltersAllowed,
                changesWereMade
            )
        )
    }

    /**
     * Same lookup as updateSettingOptions, but the DTO's responses are assigned as they are, with
     * no mapping.
     */
    fun updateSettingFromDto(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        profileSettingCategories.forEach { category ->
            val selectedSetting = category
                .userProfileFilters
                .firstOrNull { it.id == profileSettingDTO.id }

            selectedSetting?.selections = profileSettingDTO.responses
        }

        setValueOnMain(
            mProfileFiltersState,
            ProfileFiltersState.ProfileFiltersUpdated(
                profileSettingCategories,
                maxFiltersAllowed,
                changesWereMade
            )
        )
    }

    /**
     * Produces one DTO per setting, in category order and then setting order within each category.
     */
    private fun buildSettingDtoList(): List<ProfileSettingDTO> {
        val profileSettingsDTOs = mutableListOf<ProfileSettingDTO>()

        profileSettingCategories.forEach { category ->
            category.userProfileFilters.forEach { profileSetting ->
                profileSettingsDTOs.add(
                    ProfileSettingDTO(
                        profileSetting.id,
                        profileSetting.showOnMyProfile,
                        profileSetting.selections
                    )
                )
            }
        }

        return profileSettingsDTOs
    }

    private fun buildSelectionDtos(
        filterSelectionViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ): List<ProfileSettingSelectionDTO> {
        // Takes the first view whose id matches. If there is no match or its selections are null,
        // the result is a new empty mutable list.
        return filterSelectionViews.find {
            it.id == setting.id
        }?.selections?.let { selectionsList ->
            DTOMapper.mapViewsToDTOs(selectionsList)
        } ?: mutableListOf()
    }
}
