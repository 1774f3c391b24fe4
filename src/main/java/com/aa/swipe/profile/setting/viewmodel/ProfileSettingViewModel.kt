/*
 * Holds the draft answer for one profile setting while it is edited and tells whether that draft
 * differs from what was stored. initialize must run first: it creates a fresh ProfileSettingDTO
 * for the setting id and records the stored values and show-on-profile flag as the baseline. The
 * setters then overwrite the responses in place or create them, and setShowOnProfile also drives
 * showOnMyProfileState. hasChanges compares the draft against the baseline.
 */
package com.aa.swipe.profile.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.livedata.StatefulLiveData
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.util.setValueOnMain
import profile.mapping.ProfileSettingMapper
import com.aa.swipe.profile.attributes.model.state.ShowOnMyProfileState

class ProfileSettingViewModel : ViewModel() {

    private val mShowOnMyProfileState = StatefulLiveData<ShowOnMyProfileState>(
        ShowOnMyProfileState.Hidden
    )

    val showOnMyProfileState: LiveData<ShowOnMyProfileState>
        get() = mShowOnMyProfileState

    /**
     * Created by initialize. setSingleValue, setRangeValues and setResponsesFromOptions read it
     * without the isInitialized guard that hasResponses and setShowOnProfile use.
     */
    lateinit var profileSettingDTO: ProfileSettingDTO

    private var initialAttributeOptions: MutableList<ProfileSettingSelectionDTO> = ArrayList()
    private var initialShowOnProfile: Boolean? = null

    private fun initializeSetting(
        settingId: Int
    ) {
        profileSettingDTO = ProfileSettingDTO(
            settingId
        )

        initialShowOnProfile = null
    }

    fun toSelections(vararg value: Int): List<ProfileSettingSelectionDTO> {
        return value.toList().map {
            ProfileSettingSelectionDTO(
                null,
                it
            )
        }
    }

    fun hasChanges(): Boolean {

        // Null and false count as different here, so a baseline of null against a draft of false
        // reports a change.
        val changeOnPref = initialShowOnProfile != profileSettingDTO.showOnProfile

        // Baseline and draft are pooled and keyed by text plus value. For example, baseline 170
        // and draft 170 with the same text form a pair and drop out, while a draft of 175 leaves
        // two single entries and so counts as a change.
        val initialList = initialAttributeOptions + profileSettingDTO.responses

        // Entries found only once appear in just one of the two lists, so they were changed
        val filteredList = initialList.groupBy { it.text + it.value }
            .filter { it.value.size == 1 }

        val changeOnAttrOption = filteredList.isNotEmpty()

        return changeOnPref || changeOnAttrOption

    }

    fun initialize(settingId: Int, currentAttrOptions: IntArray, showOnProfile: Boolean?) {
        initializeSetting(
            settingId = settingId
        )
        initialShowOnProfile = showOnProfile
        // The baseline list is cleared and refilled, so a repeated initialize call never keeps
        // values from an earlier setting.
        initialAttributeOptions.clear()
        initialAttributeOptions.addAll(
            toSelections(
                *currentAttrOptions
            )
        )
    }

    fun hasResponses(): Boolean {
        return ::profileSettingDTO.isInitialized && profileSettingDTO.responses.isNotEmpty()
    }

    fun setRangeValues(
        firstValue: Int,
        secondValue: Int,
        firstName: String,
        secondName: String
    ) {
        // Existing responses are reused and only their values change; otherwise two new entries
        // are created. Both names are written afterwards in either case.
        if (profileSettingDTO.responses.isNotEmpty()) {
            profileSettingDTO.responses[0].value = firstValue
            profileSettingDTO.responses[1].value = secondValue
        } else {
            profileSettingDTO.responses = toSelections(firstValue, secondValue)
        }
        profileSettingDTO.responses[0].name = firstName
        profileSettingDTO.responses[1].name = secondName


    }

    fun setSingleValue(
        value: Int,
        name: String
    ) {
        if (profileSettingDTO.responses.isNotEmpty()) {
            profileSettingDTO.responses[0].value = value
        } else {
            profileSettingDTO.responses = toSelections(value)
        }

        profileSettingDTO.responses[0].name = name

    }

    fun setShowOnProfile(enabled: Boolean?) {
        if (::profileSettingDTO.isInitialized) {
            profileSettingDTO.showOnProfile = enabled
            // The state starts Hidden and this class never sets it back, so only the first call
            // records the baseline flag; later calls change just the draft.
            if (mShowOnMyProfileState.value == ShowOnMyProfileState.Hidden) {
                initialShowOnProfile = enabled
            }
            // Both false and null map to Disabled.
            if (enabled == true) {
                mShowOnMyProfileState.setValueOnMain(ShowOnMyProfileState.Enabled
                )

            } else {
                mShowOnMyProfileState.setValueOnMain(ShowOnMyProfileState.Disabled
                )
            }
        }
    }

    fun setResponsesFromOptions(profileSettings: List<ProfileSettingOption>) {
        // Replaces all responses with the mapped options, discarding any names set before.
        profileSettingDTO.responses = with(ProfileSettingMapper) { profileSettings.toSettingSelections() }
    }
}
