/*
 * Holds the profile-attribute categories fetched from the repo and exposes their progress to the
 * UI as LiveData states. loadAttributes fetches the categories, numbers each setting's options and
 * overlays visibility and selections from the given views, then posts Loaded or Error.
 * selectSetting, applyAttributeUpdates and applySettingDto all work on that same in-memory list,
 * mutating it and reposting it. saveAttributes flattens the list into DTOs and sends them; it does
 * nothing until a load has filled the list.
 */
package com.aa.swipe.profile.attributes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.profile.attributes.model.state.ProfileAttributesState
import com.aa.swipe.profile.attributes.model.util.DTOMapper
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.profile.attributes.repo.ProfileAttributeRepo
import com.aa.swipe.profile.setting.model.ProfileSetting
import com.aa.swipe.profile.setting.model.ProfileSettingCategory
import com.aa.swipe.profile.setting.model.ProfileSettingOption
import com.aa.swipe.profile.setting.model.dto.ProfileSettingDTO
import com.aa.swipe.profile.setting.model.dto.ProfileSettingSelectionDTO
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.setValueOnMain
import logging.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class ShowUserAttributesViewModel @Inject constructor(
    private val profileAttributeRepo: ProfileAttributeRepo,
    private val scopeManager: CoroutineScopeManager,
    private val prefs: Prefs
) : ViewModel() {
    /**
     * Starts in Loading, so observers get a state before the first fetch returns; only this class
     * writes to it.
     */
    private val mProfileAttributesState =
        DefaultMutableLiveData<ProfileAttributesState>(ProfileAttributesState.Loading())

    val profileAttributesState: LiveData<ProfileAttributesState> = mProfileAttributesState

    /**
     * Shared by every method. It stays empty until loadAttributes succeeds with data, and each
     * later successful load replaces it. The apply methods mutate its settings in place.
     */
    private var profileSettingCategories = listOf<ProfileSettingCategory>()

    fun assignOptionIndices(profileSetting: ProfileSetting) {
        // Ids follow list position, so options [a, b, c] get ids 0, 1 and 2, and running this
        // again gives the same ids.
        profileSetting.options.forEachIndexed { index, option ->
            option.setId(index)
        }
    }

    fun selectSetting(selectedSetting: ProfileSetting) {
        // Carries the whole current category list along with the chosen setting.
        mProfileAttributesState.setValueOnMain(
            ProfileAttributesState.ProfileAttributeSelected(
                profileSettingCategories,
                selectedSetting
            )
        )
    }

    fun collectSettingDtos(): List<ProfileSettingDTO> {
        val settingIds = arrayListOf<ProfileSettingDTO>()
        // Walks every setting across all categories in order; two categories holding one and two
        // settings give three DTOs.
        profileSettingCategories.forEach { category ->
            category.userProfileAttributes.forEach { setting ->
                settingIds.add(
                    ProfileSettingDTO(
                        setting.id,
                        setting.showOnMyProfile,
                        setting.selections
                    )
                )
            }
        }
        return settingIds
    }

    fun findSelectionDtos(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ): List<ProfileSettingSelectionDTO> {
        // Only the first view with a matching id counts. No match, or null selections, yields an
        // empty list, which clears the setting's selections.
        return attributeViews.firstOrNull { it.id == setting.id }?.selections?.let {
            DTOMapper.mapViewsToDTOs(it)
        } ?: arrayListOf()
    }

    fun isVisible(attributeViews: List<ProfileAttributeView>, setting: ProfileSetting): Boolean {
        // A setting with no matching view defaults to visible.
        return attributeViews.firstOrNull { it.id == setting.id }?.showOnProfile ?: true
    }

    fun loadAttributes(attributeViews: List<ProfileAttributeView>) {
        viewModelScope.launch {
            val response = profileAttributeRepo.fetchProfileAttributes()
            if (response.isSuccess) {
                // A successful response with null data posts no state, so the previous state
                // (initially Loading) stays.
                response.data?.let {
                    profileSettingCategories = it

                    // Index the options and restore visibility and selections from the given views.
                    profileSettingCategories.forEach { category ->
                        category.userProfileAttributes.forEach { setting ->
                            assignOptionIndices(setting)
                            // Overwrites the fetched values, so the given views take precedence
                            // over what the repo returned.
                            setting.showOnMyProfile = isVisible(attributeViews, setting)
                            setting.selections = findSelectionDtos(attributeViews, setting)
                        }
                    }
                    mProfileAttributesState.setValueOnMain(
                        ProfileAttributesState.ProfileAttributesLoaded(
                            profileSettingCategories
                        )
                    )
                }
            } else {
                // On failure, profileSettingCategories keeps whatever an earlier load stored.
                mProfileAttributesState.setValueOnMain(ProfileAttributesState.Error())
            }
        }
    }

    fun saveAttributes() {
        // Skips the request when nothing has been loaded, so an empty list is never sent.
        if (profileSettingCategories.isNotEmpty()) {
            // Runs on the manager's IO scope rather than viewModelScope. Its outcome reaches no
            // LiveData, only the log and the pref.
            scopeManager.io.launch {
                val result = profileAttributeRepo.updateProfileAttributes(collectSettingDtos())
                if (result.isSuccess) {
                    Logger.debug("Successfully updated profile attributes.")
                    // The flag is set only on success; a failure just logs.
                    prefs.setProfileIntroUpdated(true)
                } else {
                    Logger.error("Profile attributes failed to update.")
                }
            }
        }
    }

    fun applyAttributeUpdates(
        profileAttributeId: Int,
        chosenOptions: List<ProfileSettingOption>,
        showOnProfile: Boolean,
        changesWereMade: Boolean
    ) {
        // Every category is searched, so an id found in several categories is updated in each. An
        // unknown id changes nothing but still posts Updated.
        profileSettingCategories.forEach { category ->
            category.userProfileAttributes
                .find { setting -> setting.id == profileAttributeId }
                ?.also {
                    it.selections = DTOMapper.mapOptionsToDTOs(chosenOptions)
                    it.showOnMyProfile = showOnProfile
                }
        }

        // changesWereMade is passed through unchanged for the observer to act on.
        mProfileAttributesState.setValueOnMain(
            ProfileAttributesState.ProfileAttributesUpdated(
                profileSettingCategories,
                changesWereMade
            )
        )
    }

    fun applySettingDto(profileSettingDTO: ProfileSettingDTO, changesWereMade: Boolean) {
        profileSettingCategories.forEach { category ->
            category.userProfileAttributes.firstOrNull { it.id == profileSettingDTO.id }
                ?.also {
                    // Replaces only the selections and leaves showOnMyProfile as it is, unlike
                    // applyAttributeUpdates.
                    it.selections = profileSettingDTO.responses
                }
        }

        mProfileAttributesState.setValueOnMain(
            ProfileAttributesState.ProfileAttributesUpdated(
                profileSettingCategories,
                changesWereMade
            )
        )
    }
}
