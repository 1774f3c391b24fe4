/*
 * Holds the draft answer for one profile setting being edited, as a ProfileSettingDTO keyed by
 * profile id whose responses come from two range values, a single value or a mapped option list.
 * initWithValues also keeps a snapshot of the starting values so hasUniqueOptions can tell whether
 * the edited responses differ from it. initProfileSetting or initWithValues must run before the
 * value setters, which use the lateinit DTO without checking; only hasOptions and
 * setShowOnMyProfile check that it is initialised. The show-on-profile flag is mirrored into
 * LiveData that starts as Hidden and becomes Enabled or Disabled.
 */
package com.aa.swipe.profile.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.lifecycle.DefaultMutableLiveData
import com.aa.swipe.profile.attributes.model.state.ShowOnMyProfileState
import com.aa.swipe.profile.attributes.model.util.DTOMapper
import com.aa.swipe.profile.setting.model.ProfileSettingOption
import com.aa.swipe.profile.setting.model.dto.ProfileSettingDTO
import com.aa.swipe.profile.setting.model.dto.ProfileSettingSelectionDTO
import com.aa.swipe.util.setValueOnMain
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import javax.inject.Inject

@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class SelectProfileSettingViewModel @Inject constructor() : ViewModel() {

    /**
     * Snapshot of the values passed to initWithValues, compared with the current responses in
     * hasUniqueOptions; it stays empty if only initProfileSetting was called.
     */
    private val initialAttributeOptions = mutableListOf<ProfileSettingSelectionDTO>()

    lateinit var profileSettingDTO: ProfileSettingDTO

    fun initProfileSetting(profileId: Int) {
        profileSettingDTO = ProfileSettingDTO(profileId)
    }

    fun initWithValues(profileId: Int, vararg values: Int) {
        initProfileSetting(profileId)
        // Cleared first so that re-initialising replaces the old snapshot instead of adding to it.
        initialAttributeOptions.clear()
        initialAttributeOptions.addAll(createSelectionOptions(*values))
    }

    fun hasOptions(): Boolean {
        return this::profileSettingDTO.isInitialized && profileSettingDTO.responses.isNotEmpty()
    }

    /**
     * Existing responses are updated in place by index, which needs at least two entries; an empty
     * list is replaced by two new selections holding the values. Names are assigned after either
     * branch.
     */
    fun setRangeValues(firstValue: Int, secondValue: Int, firstName: String, secondName: String) {
        if (profileSettingDTO.responses.isNotEmpty()) {
            profileSettingDTO.responses[0].value = firstValue
            profileSettingDTO.responses[1].value = secondValue
        } else {
            profileSettingDTO.responses = createSelectionOptions(firstValue, secondValue)
        }
        profileSettingDTO.responses[0].name = firstName
        profileSettingDTO.responses[1].name = secondName
    }

    /**
     * Same in-place-or-create pattern as setRangeValues, using only the first response.
     */
    fun setSingleValue(value: Int, name: String) {
        if (profileSettingDTO.responses.isNotEmpty()) {
            profileSettingDTO.responses[0].value = value
        } else {
            profileSettingDTO.responses = createSelectionOptions(value)
        }
        profileSettingDTO.responses[0].name = name
    }

    fun setOptions(profileSettings: List<ProfileSettingOption>) {
        profileSettingDTO.responses = with(DTOMapper) { profileSettings.mapOptionsToDTOs() }
    }

    fun setShowOnMyProfile(showOnMyProfile: Boolean) {
        // Before initialisation the call is ignored and the LiveData keeps its Hidden state.
        if (this::profileSettingDTO.isInitialized) {
            profileSettingDTO.showOnProfile = showOnMyProfile

            if (showOnMyProfile) setValueOnMain(
                mShowOnMyProfileState,
                ShowOnMyProfileState.Enabled
            )
            else setValueOnMain(
                mShowOnMyProfileState,
                ShowOnMyProfileState.Disabled
            )
        }
    }

    private val mShowOnMyProfileState = DefaultMutableLiveData<ShowOnMyProfileState>(ShowOnMyProfileState.Hidden)
    val showOnMyProfileState: LiveData<ShowOnMyProfileState> = mShowOnMyProfileState

    fun hasUniqueOptions(): Boolean {
        val allOptions = initialAttributeOptions + profileSettingDTO.responses

        // Options are keyed by text and value joined together, so a key seen once exists on only
        // one side or only once overall. For example, with equal text, snapshot values 18 and 30
        // against responses 18 and 35 give the key for 18 twice and the keys for 30 and 35 once
        // each, so the result is true.
        val groupedByKeyContent = allOptions.groupBy { selection ->
            "${selection.text}${selection.value}"
        }

        val uniqueEntries = groupedByKeyContent.filter { it.value.size == 1 }

        return uniqueEntries.isNotEmpty()
    }

    /**
     * Each value becomes a selection whose first constructor argument is null; the setters fill in
     * names afterwards.
     */
    fun createSelectionOptions(vararg values: Int): List<ProfileSettingSelectionDTO> {
        val selections = mutableListOf<ProfileSettingSelectionDTO>()
        values.forEach { value ->
            selections.add(ProfileSettingSelectionDTO(null, value))
        }
        return selections.toList()
    }
}
