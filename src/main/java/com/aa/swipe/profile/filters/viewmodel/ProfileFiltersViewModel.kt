/*
 * Holds the editable list of profile filter categories and publishes each change as a
 * ProfilePreferencesState through a LiveData. initFilters must run first. It stores the categories
 * once, copies the user's existing seek choices into each setting's selections and sets the filter
 * limit. The selection, clearing and update methods then change those same setting objects in
 * place and republish the shared list, and canSelectSetting counts them against the limit.
 * saveProfileFilters turns every setting into a DTO, sends them on the IO scope and then refreshes
 * settings from the repo.
 */
package com.aa.swipe.profile.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEventBuilder
import app.similarity.ProfileAttributeId2
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.network.domains.profile.model.setting.ProfileAttributesEditMode
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.setValueOnMain
import settings.ProfileSettingLogger
import attribute.value.SettingKey
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.livedata.StatefulLiveData
import logging.Logger
import profile.mapping.ProfileSettingMapper.toSettingSelections
import app.coroutine.scope.CoroutineScopeProvider
import app.profile.settings.ProfilePreferencesState

class ProfileFiltersViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val userIdProvider: SessionStore,
    private val eventTrackingManager: EventTrackingManager,
    private val scopeManager: CoroutineScopeProvider,
    private val userSettingsManager: UserSettingsManager,
) : ViewModel() {

    // This internal LiveData is mutable
    private val mProfilePreferencesState =
        StatefulLiveData<ProfilePreferencesState>(ProfilePreferencesState.EmptyState())

    // We expose a public backing LiveData that views can only observe
    val profilePreferencesState: LiveData<ProfilePreferencesState> = mProfilePreferencesState

    /**
     * Set only by the first initFilters call. While it is empty, canSelectSetting returns false
     * and saveProfileFilters sends nothing. Selections are assigned directly on the setting
     * objects it holds.
     */
    private var profileSettingCategories: List<ProfileSettingCategory> = emptyList()
    /**
     * Filter limit: 3 until initFilters stores the passed value, or 3 again when that value is
     * null.
     */
    private var maxFiltersAllowed: Int = 3

    fun onSettingSelected(selectedSetting: ProfileSetting) {
        // When canSelectSetting returns true (the limit is met and this setting is not yet
        // counted), a DetailState carries the setting. Otherwise an analytics event is tracked and
        // a SelectedState is published.
        if (canSelectSetting(selectedSetting)) {
            mProfilePreferencesState.setValueOnMain(
                ProfilePreferencesState.DetailState(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting,
                ),
            )
        } else {
            // Event params are the session user id and the setting's text, sent as an empty string
            // when the text is null.
            mapOf(
                "PublicUserId" to userIdProvider.getUserId(),
                "name" to (selectedSetting.text ?: ""),
            ).run {
                val event = AnalyticsEventBuilder()
                    .setName("PROFILE_FILTER_SELECTED")
                    .setParams(this)
                    .build()
                eventTrackingManager.trackEvent(event)
            }

            mProfilePreferencesState.setValueOnMain(
                ProfilePreferencesState.SelectedState(
                    profileSettingCategories,
                    maxFiltersAllowed,
                    selectedSetting,
                ),
            )
        }
    }

    private fun buildSettingDtos(): List<ProfileSettingDTO> {
        // One DTO per setting across all categories, in category order, carrying the selections as
        // they stand after any in-place edits.
        return profileSettingCategories.flatMap { category ->
            category.userProfileAttributes.map {
                ProfileSettingDTO(
                    it.id,
                    it.showOnMyProfile,
                    it.selections,
                )
            }
        }
    }

    fun getSelectionsForSetting(
        userSeekSelections: List<ProfileSettingCategory>,
        setting: ProfileSetting,
    ): List<ProfileSettingSelectionDTO> {
        // Returns on the first category holding a setting with the same id, converting that seek
        // setting's options (not its selections) into selection DTOs. With no match, the result is
        // an empty list.
        userSeekSelections.forEach { category ->
            category.userProfileAttributes.find {
                it.id == setting.id
            }?.let { matchingSetting ->
                return matchingSetting.options.toSettingSelections()
            }
        }
        return ArrayList()
    }

    fun initFilters(
        profileSettingCategories: List<ProfileSettingCategory>,
        userSeekSelections: List<ProfileSettingCategory>,
        maxFiltersAllowed: Int?,
    ) {
        // Categories are adopted only once. A later call keeps the existing selections and just
        // publishes InitialState.
        if (this.profileSettingCategories.isEmpty()) {
            this.maxFiltersAllowed = maxFiltersAllowed ?: 3
            this.profileSettingCategories = profileSettingCategories
            this.profileSettingCategories.forEach { category ->
                category.userProfileAttributes.forEach { setting ->
                    ProfileSettingLogger.log(setting)

                    // Overwrites each setting's selections with the user's seek choices, which
                    // gives an empty list when no seek category has that id.
                    val userSelections = getSelectionsForSetting(userSeekSelections, setting)
                    setting.selections = userSelections
                }

                // This sits inside the category loop, so a LoadedState is posted after each
                // category's settings are filled. With no categories, nothing is posted.
                this.mProfilePreferencesState.setValueOnMain(
                    ProfilePreferencesState.LoadedState(profileSettingCategories, maxFiltersAllowed ?: 3),
                )
            }
        } else {
            this.mProfilePreferencesState.setValueOnMain(ProfilePreferencesState.InitialState())
        }
    }

    fun canSelectSetting(settingToEdit: ProfileSetting): Boolean {
        if (profileSettingCategories.isEmpty()) {
            return false
        }

        // A setting counts only if it has at least one selection and is in ProfileEdit or
        // Important edit mode, or if it has the Roots or Denominations id in any mode.
        val editableSettingsCount =
            profileSettingCategories.flatMap { it.userProfileAttributes }.mapNotNull {
                if (it.selections.isNotEmpty()) {
                    if (it.editMode == ProfileAttributesEditMode.ProfileEdit || it.editMode == ProfileAttributesEditMode.Important ||
                        it.id == ProfileAttributeId2.Roots.value || it.id == ProfileAttributeId2.Denominations.value
                    ) {
                        it
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

        // If this setting is already selected, we allow edit.
        val editedSetting = editableSettingsCount.find { it.id == settingToEdit.id }

        // True only when the limit is already met and this setting is not among the counted ones.
        // Example: with max 3 and three counted settings, a fourth id gives true and one of the
        // three gives false. With two counted settings, any id gives false.
        return (editedSetting == null && editableSettingsCount.size >= maxFiltersAllowed)
    }

    fun clearSelections(selectedSetting: ProfileSetting) {
        // Empties the selections of every setting with the same id in every category, then always
        // reports changesWereMade as true.
        profileSettingCategories.forEach { category ->
            val selectedSettingTarget = category.userProfileAttributes.find { setting -> setting.id == selectedSetting.id }
            selectedSettingTarget?.let {
                it.selections = ArrayList()
            }
        }

        mProfilePreferencesState.setValueOnMain(
            ProfilePreferencesState.ChangesMadeState(
                profilePreferencesCategories = profileSettingCategories,
                maxAllowed = maxFiltersAllowed,
                changesWereMade = true,
            ),
        )
    }

    fun saveProfileFilters(): Deferred<Unit> {
        // Runs on the IO scope, and the caller awaits the returned Deferred to know the work has
        // finished.
        return scopeManager.ioScope.async {
            if (profileSettingCategories.isEmpty()) return@async

            val response = profileRepo.updateDatingPreferences(buildSettingDtos())
            if (response.isSuccessful) {
                Logger.info("SwipeApplication", "Successfully updated profile filters.")
            } else {
                val error = Exception("Profile filters failed to update.")
                Logger.error("SwipeApplication", error, error.message ?: "")
            }
            // Runs after both success and failure, so the repo's settings are reloaded either way.
            profileRepo.refreshProfileSettings()
        }
    }

    private val _isDatingProfilePreferencesVisibility = MutableLiveData<Boolean>()
    val isDatingProfilePreferencesVisibility: LiveData<Boolean>
        get() = _isDatingProfilePreferencesVisibility

    fun setDatingProfilePreferencesVisibility(isVisible: Boolean) {
        // Assigns value directly, which LiveData allows only on the main thread, unlike the
        // setValueOnMain calls elsewhere.
        _isDatingProfilePreferencesVisibility.value = isVisible
    }

    fun saveSearchModeToggle(type: SearchMode?, isSelected: Boolean) {
        val key = SettingKey.LastKnowUserSelectedSwiperToggle
        // The mode's value is stored only when the toggle is on and a mode is given. Any other
        // case removes the stored setting.
        if (isSelected && type != null) {
            userSettingsManager.saveSetting(key.key, type.value)
        } else {
            userSettingsManager.clearSetting(key.key)
        }
    }

    fun updateSelectedOptions(filterId: Int, chosenOptions: List<ProfileSettingOption>, changesWereMade: Boolean) {
        // Update the selections of the matching setting in place, then publish the new state
        profileSettingCategories.forEach { category ->
            val selectedSettingTarget = category.userProfileAttributes.find { setting -> setting.id == filterId }
            // Converts the chosen options into selection DTOs for every setting with this id.
            // changesWereMade is passed through as given.
            selectedSettingTarget?.let { setting ->
                setting.selections = chosenOptions.toSettingSelections()
            }
        }

        mProfilePreferencesState.setValueOnMain(
            ProfilePreferencesState.ChangesMadeState(
                profilePreferencesCategories = profileSettingCategories,
                maxAllowed = maxFiltersAllowed,
                changesWereMade = changesWereMade,
            ),
        )
    }

    fun applyProfileSettingDto(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        // Update the selections of the matching setting in place, then publish the new state
        profileSettingCategories.forEach { category ->
            val selectedSettingTarget = category.userProfileAttributes.find { setting -> setting.id == profileSettingDTO.id }
            // The DTO's responses become the selections as they are, with no conversion.
            selectedSettingTarget?.let { setting ->
                setting.selections = profileSettingDTO.responses
            }
        }

        mProfilePreferencesState.setValueOnMain(
            ProfilePreferencesState.ChangesMadeState(
                profilePreferencesCategories = profileSettingCategories,
                maxAllowed = maxFiltersAllowed,
                changesWereMade = changesWereMade,
            ),
        )
    }
}
