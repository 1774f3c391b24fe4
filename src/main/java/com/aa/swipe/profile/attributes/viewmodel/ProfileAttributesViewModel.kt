/*
 * Loads a user's profile settings and keeps them as the editable state for the profile attributes
 * screen. loadProfileSettings fetches the settings and the self user, then splits the settings
 * into important attributes and per-category lists, filled from the passed attribute views. The
 * update and apply methods change those same objects in place, and each UI event posts a new state
 * carrying both lists. saveUpdatedAttributes should run only after a load, since it sends every
 * setting whose updated flag is set.
 */
package com.aa.swipe.profile.attributes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.similarity.ProfileAttributeId2
import com.aa.swipe.R
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.core.configuration.ConstantFlagChecker
import com.aa.swipe.model.User
import com.aa.swipe.model.isSocialOnly
import com.aa.swipe.network.domains.profile.model.setting.ProfileAttributesEditMode
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.ImageSettingMapper
import com.aa.swipe.util.setValueOnMain
import app.emoji.UnicodeLookup
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.launch
import app.livedata.StatefulLiveData
import logging.Logger
import profile.mapping.ProfileSettingMapper
import settings.ProfileSettingLogger
import app.coroutine.scope.CoroutineScopeProvider
import profile.settings.state.ProfileSettingsUiState
import profile.settings.state.ProfileSettingsUiState.ChangedState
import profile.settings.state.ProfileSettingsUiState.ContentState
import profile.settings.state.ProfileSettingsUiState.InitialState
import profile.settings.state.ProfileSettingsUiState.LoadingState
import profile.settings.state.ProfileSettingsUiState.SelectedState
import app.profile2.ProfileSettingTranslator

class ProfileAttributesViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val scopeManager: CoroutineScopeProvider,
    private val prefs: AppPreferences,
    private val imageAdapter: UnicodeLookup,
    private val configManager: ConfigurationHolder,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val translateReligionOptionsUseCase: ProfileSettingTranslator,
    private val isUpwardFlavorUseCase: ConstantFlagChecker
) : ViewModel() {
    /**
     * Both id sets are read from AppConfig once, when the view model is built, so later config
     * changes do not reach this instance.
     */
    private val IMPORTANT_ATTRIBUTE_IDS_LEVEL_1 = AppConfig.appBehavior.importantAttributeIdLevel1
    private val IMPORTANT_ATTRIBUTE_IDS_LEVEL_2 = AppConfig.appBehavior.importantAttributeIdLevel2
    /**
     * Starts in LoadingState, so observers see loading until the first load posts ContentState or
     * InitialState.
     */
    private val mProfileAttributesState = StatefulLiveData<ProfileSettingsUiState>(LoadingState())
    val profileAttributesState: LiveData<ProfileSettingsUiState> = mProfileAttributesState
    fun isPhoenixEnabled(): Boolean {
        return phoenixFeatureProvider.isEnabled()
    }

    /**
     * Both lists are replaced on every load, and each is empty until the first successful load;
     * saveUpdatedAttributes uses that to tell that nothing has been loaded.
     */
    private var profileSettingCategories = emptyList<ProfileSettingCategory>()
    private var importantProfileAttributes: List<ProfileSetting> = ArrayList()
    val importantAttributeIdsLevel1: Set<Int>
        get() = IMPORTANT_ATTRIBUTE_IDS_LEVEL_1
    val importantAttributeIdsLevel2: Set<Int>
        get() = IMPORTANT_ATTRIBUTE_IDS_LEVEL_2
    /** The important ids of both levels. */
    val importantAttributeIds: Set<Int>
        get() = IMPORTANT_ATTRIBUTE_IDS_LEVEL_1 + IMPORTANT_ATTRIBUTE_IDS_LEVEL_2
    /** The ids the edit profile screen offers for editing whatever their edit mode. */
    val viewEditableAttributeIds: Set<Int>
        get() = AppConfig.appBehavior.viewEditableAttributeIds

    private var user: User? = null
    /**
     * Read by filterSocialOnlyAttributes, so it is set before the filtering runs.
     */
    private var isSocialOnly: Boolean = false

    // Get the other profile settings from the remote API.
    fun loadProfileSettings(attributeViews: List<ProfileAttributeView>) {
        // Runs in viewModelScope. The settings and the self user are fetched one after the other,
        // and user keeps its old value when the fetch returns no data.
        viewModelScope.launch {
            // Get the remote response.
            val response = profileRepo.fetchProfileSettings()
            val fetchUser = profileRepo.fetchSelfUser(true)
            val fetchedUser = fetchUser.data
            if (fetchedUser != null) {
                user = fetchedUser
            }
            isSocialOnly = user.isSocialOnly()
            if (response.isSuccessful) {
                // A successful response with no data or no categories ends the coroutine without
                // posting any state, so the UI stays in its current state.
                val settingsResp = response.data ?: return@launch
                val categories = ArrayList<ProfileSettingCategory>()
                val settingsCategories = settingsResp.profileSettingCategories ?: return@launch
                for (category in settingsCategories) {
                    if (category.id == 13) {
                        // Category 13 is left out of this screen.
                        continue
                    }
                    categories.add(category)
                }
                // Each category's attribute list is replaced by the translated settings, so
                // everything below works on translated options.
                categories.forEach { category ->
                    //translate original religion settings and set back to category
                    val translatedSettings = category.userProfileAttributes.map { settings ->
                        translateReligionOptionsUseCase.translateSettings(settings)
                    }.toMutableList()
                    category.userProfileAttributes = translatedSettings
                }
                // This must run before filterSocialOnlyAttributes, which drops Important settings
                // from the category lists; after that, each loaded setting is in only one of the
                // two lists.
                importantProfileAttributes = collectImportantAttributes(categories, attributeViews)
                profileSettingCategories = filterSocialOnlyAttributes(categories)
                profileSettingCategories.forEach { category ->
                    category.userProfileAttributes.forEach { setting ->
                        ProfileSettingLogger.log(setting)
                        // Visibility and selections come from the matching attribute view by id. A
                        // setting with no matching view gets null visibility and an empty
                        // selection list.
                        setting.showOnMyProfile = findPublicVisibility(attributeViews, setting)
                        // Mark the user selections.
                        setting.selections = findSelections(attributeViews, setting)
                        // Initialize to not changed.
                        setting.updated = false
                        setting.editHintTextResId = setEditHintResId(setting.id)
                    }
                }

                // Notify UI.
                mProfileAttributesState.setValueOnMain(ContentState(profileSettingCategories, importantProfileAttributes)
                )

            } else {
                // Error: either no network or something else went wrong.
                mProfileAttributesState.setValueOnMain(InitialState())
            }
        }
    }

    /**
     * Despite the name, this also drops every setting whose edit mode is Important. The lists are
     * changed in place on the passed categories, and that same list is returned.
     */
    private fun filterSocialOnlyAttributes(
        profileCategory: List<ProfileSettingCategory>
    ): List<ProfileSettingCategory> {
        profileCategory.forEach { category ->
            val filteredSettings = category.userProfileAttributes.filter { setting ->
                setting.editMode != ProfileAttributesEditMode.Important
            }.toMutableList()
            // Settings with null or empty supportedAppUseModes are always kept.
            category.userProfileAttributes.forEach { setting ->
                if (setting.supportedAppUseModes.isNullOrEmpty()){
                    return@forEach
                }
                // Dating-only settings are hidden for social-only users.
                if (setting.supportedAppUseModes!!.size == 1 &&
                    setting.supportedAppUseModes!!.contains(SearchMode.Dating.value) &&
                    isSocialOnly) {
                    filteredSettings.remove(setting)
                }
            }
            category.userProfileAttributes = filteredSettings
        }
        return profileCategory
    }

    // Save the updated profile settings to the backend.
    fun saveUpdatedAttributes() {
        // Nothing has been loaded.
        if (profileSettingCategories.isEmpty() && importantProfileAttributes.isEmpty()) {
            return
        }
        // This runs in the ioScope from scopeManager, not in viewModelScope.
        scopeManager.ioScope.launch {
            // Collect the changed settings.
            val updatedSettings = collectUpdatedSettings()
            // When nothing is flagged as updated, no request is sent and the profile is not
            // refreshed.
            if (updatedSettings.isEmpty()) {
                return@launch
            }

            // Post data to backend.
            val resp = profileRepo.updateProfileSettings(updatedSettings)
            if (!resp.isSuccessful) {
                val t: Throwable = Exception("Profile attributes failed to update.")
                Logger.logError("SwipeApplication", t, t.message ?: "")
            } else {
                Logger.log("SwipeApplication", "Successfully updated profile attributes.")
                // The intro-updated preference is set only when the backend accepts the update.
                prefs.setProfileIntroUpdated(true)
            }

            // The refresh runs whether the update succeeded or failed.
            profileRepo.refreshProfile()
        }
    }

    // Update the profile settings selections with the newly selected data.
    fun updateAttributeSelections(
        profileAttributeId: Int,
        chosenOptions: List<ProfileSettingOption>,
        showOnProfile: Boolean?,
        changesWereMade: Boolean
    ) {
        profileSettingCategories.forEach { category ->
            category.userProfileAttributes.firstOrNull { attribute -> attribute.id == profileAttributeId }
                .let { attribute ->
                    if (attribute != null) {
                        attribute.selections = with(ProfileSettingMapper) { chosenOptions.toSettingSelections() }
                        // showOnProfile is assigned even when it is null, so null clears the
                        // stored visibility. applyProfileSettingDto keeps the old value in that
                        // case.
                        attribute.showOnMyProfile = showOnProfile
                        // The flag can be set but not cleared here: a setting already updated
                        // stays updated when changesWereMade is false. Only a new load resets it.
                        attribute.updated = attribute.updated || changesWereMade
                    }
                }
        }
        updateImportantAttribute(profileAttributeId, chosenOptions, showOnProfile, changesWereMade)

        // Notify UI with the new selections to refresh profile areas that changed.
        mProfileAttributesState.setValueOnMain(ChangedState(
                profileSettingCategories,
                importantProfileAttributes,
                changesWereMade
            )
        )
    }

    /**
     * Does the same as updateAttributeSelections, but takes the selections straight from the DTO's
     * responses without mapping them.
     */
    fun applyProfileSettingDto(
        profileSettingDTO: ProfileSettingDTO,
        changesWereMade: Boolean
    ) {
        profileSettingCategories.forEach { category ->
            category.userProfileAttributes.firstOrNull { attribute -> attribute.id == profileSettingDTO.id }
                .let { attribute ->
                    if (attribute != null) {
                        attribute.selections = profileSettingDTO.responses
                        // A null showOnProfile in the DTO leaves the current visibility unchanged.
                        profileSettingDTO.showOnProfile?.let {
                            attribute.showOnMyProfile = it
                        }
                        attribute.updated = attribute.updated || changesWereMade
                    }
                }
        }
        applyImportantSettingDto(profileSettingDTO, changesWereMade)

        // Notify UI with the new selections to refresh profile areas that changed.
        mProfileAttributesState.setValueOnMain(ChangedState(
                profileSettingCategories,
                importantProfileAttributes,
                changesWereMade
            )
        )
    }

    /**
     * Only the first important attribute with the id is changed; if none matches, nothing happens.
     */
    private fun updateImportantAttribute(
        profileAttributeId: Int,
        chosenOptions: List<ProfileSettingOption>,
        showOnProfile: Boolean?,
        changesWereMade: Boolean
    ) {
        importantProfileAttributes
            .firstOrNull { attribute -> attribute.id == profileAttributeId }
            .let { attribute ->
                if (attribute != null) {
                    attribute.selections = with(ProfileSettingMapper) { chosenOptions.toSettingSelections() }
                    attribute.showOnMyProfile = showOnProfile
                    attribute.updated = attribute.updated || changesWereMade
                }
            }
    }

    /**
     * Mirrors updateImportantAttribute for a DTO, and also keeps visibility when the DTO's
     * showOnProfile is null.
     */
    private fun applyImportantSettingDto(
        profileSettingDTO: ProfileSettingDTO,
        changesWereMade: Boolean
    ) {
        importantProfileAttributes
            .firstOrNull { attribute -> attribute.id == profileSettingDTO.id }
            .let { attribute ->
                if (attribute != null) {
                    attribute.selections = profileSettingDTO.responses
                    profileSettingDTO.showOnProfile?.let {
                        attribute.showOnMyProfile = it
                    }

                    attribute.updated = attribute.updated || changesWereMade
                }
            }
    }

    /**
     * Posts the current lists with the chosen setting, so the UI can open that setting's editor.
     */
    fun selectAttribute(selectedSetting: ProfileSetting) {
        // Notify UI.
        mProfileAttributesState.setValueOnMain(SelectedState(
                profileSettingCategories,
                importantProfileAttributes,
                selectedSetting
            )
        )
    }

    /**
     * Builds one DTO per flagged setting, from both the category lists and the important list.
     * Since loading splits the two, a setting loaded once is not sent twice.
     */
    private fun collectUpdatedSettings(): List<ProfileSettingDTO> {
        val updatedSettings = mutableListOf<ProfileSettingDTO>()
        profileSettingCategories.forEach { category ->
            category.userProfileAttributes.forEach { attribute ->
                if (attribute.updated) {
                    updatedSettings.add(
                        ProfileSettingDTO(
                            attribute.id,
                            attribute.showOnMyProfile,
                            attribute.selections
                        )
                    )
                }
            }
        }
        for (attribute in importantProfileAttributes) {
            if (attribute.updated) {
                updatedSettings.add(
                    ProfileSettingDTO(
                        attribute.id,
                        attribute.showOnMyProfile,
                        attribute.selections
                    )
                )
            }
        }
        return updatedSettings
    }

    /**
     * Matches on id and returns null when no attribute view has that id.
     */
    private fun findPublicVisibility(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ) = attributeViews
        .find { view -> view.id == setting.id }
        ?.isPublicVisible

    /**
     * Prepares every setting with edit mode Important in all categories, with visibility and
     * selections from the views, updated cleared and icons emptied. The prepared settings are
     * returned in category order.
     */
    private fun collectImportantAttributes(
        profileCategory: List<ProfileSettingCategory>,
        attributeViews: List<ProfileAttributeView>
    ): List<ProfileSetting> {
        val result = ArrayList<ProfileSetting>()
        profileCategory
            .map { category -> category.userProfileAttributes }
            .forEach { settings ->
                settings.forEach { setting ->
                    if (setting.editMode == ProfileAttributesEditMode.Important) {
                        ProfileSettingLogger.log(setting)
                        setting.showOnMyProfile = findPublicVisibility(attributeViews, setting)
                        setting.selections = findSelections(attributeViews, setting)
                        setting.updated = false
                        setting.icons = listOf()
                        var newSetting = setting
                        // For the Roots attribute, when the showLocalAssetRootIcons flag is on,
                        // the list gets the mapped setting from ImageSettingMapper in place of the
                        // original.
                        if (setting.id == ProfileAttributeId2.Roots.value) {
                            // This reads the flag from ConfigurationHolder.getInstance(), not from
                            // the configManager passed to the constructor.
                            if (ConfigurationHolder.getInstance().config.featureFlags.showLocalAssetRootIcons
                            ) {
                                newSetting = ImageSettingMapper.map(setting, imageAdapter)
                            }
                        }
                        result.add(newSetting)
                        // Set resource id for hint text depending on setting type
                        setting.editHintTextResId = setEditHintResId(setting.id)
                    }
                }
            }
        return result
    }

    /**
     * Gives Language, Roots and Education their own hint text; every other id gets the generic
     * profile info hint.
     */
    private fun setEditHintResId(id: Int): Int {
        return when (id) {
            ProfileAttributeId2.Language.value -> R.string.edit_profile_attribute_hint_languages
            ProfileAttributeId2.Roots.value -> R.string.my_roots_explain
            ProfileAttributeId2.Education.value -> R.string.edit_profile_attribute_hint_education
            else -> R.string.hint_profile_info
        }
    }

    /**
     * Converts the matching view's responses into selection DTOs. With no matching view, or when
     * its responses are null, the result is a new empty list.
     */
    private fun findSelections(
        attributeViews: List<ProfileAttributeView>,
        setting: ProfileSetting
    ) = attributeViews
        .find { view -> view.id == setting.id }
        ?.responses
        ?.let { responses -> with(ProfileSettingMapper) { responses.toAttributeSelections() } }
        ?: java.util.ArrayList<ProfileSettingSelectionDTO>()

/**
 * True when either the Phoenix feature provider or the upward flavor checker reports enabled.
 */
fun isPhoenixOrUpwardFlavor(): Boolean = isPhoenixEnabled() || isUpwardFlavorUseCase.isEnabled()


}
