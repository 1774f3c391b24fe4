/*
 * Models the profile settings screen as a sealed set of states, each fixing whether the loading
 * indicator and the content are visible and which settings data goes with it.
 */
package profile.settings.state

import android.view.View
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory

/**
 * Subclasses are plain classes, so two states holding the same data compare by reference, not by
 * content.
 */
sealed class ProfileSettingsUiState(
    private val loadingVisibility: Int,
    val contentVisibility: Int,
    val profileSettingCategories: List<ProfileSettingCategory> = emptyList(),
    val importantProfileAttributes: List<ProfileSetting> = emptyList(),
    val profileSettingSelected: ProfileSetting? = null,
) {
    /**
     * Before anything loads, both loading and content stay hidden and the lists default to empty.
     */
    class InitialState : ProfileSettingsUiState(loadingVisibility = View.GONE, contentVisibility = View.GONE)

    class LoadingState : ProfileSettingsUiState(loadingVisibility = View.VISIBLE, contentVisibility = View.GONE)

    class ContentState(
        profileSettingCategories: List<ProfileSettingCategory>,
        importantProfileAttributes: List<ProfileSetting>,
    ) : ProfileSettingsUiState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        profileSettingCategories = profileSettingCategories,
        importantProfileAttributes = importantProfileAttributes,
    )

    class SelectedState(
        profileSettingCategories: List<ProfileSettingCategory>,
        importantProfileAttributes: List<ProfileSetting>,
        selectedSetting: ProfileSetting,
    ) : ProfileSettingsUiState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        profileSettingCategories = profileSettingCategories,
        importantProfileAttributes = importantProfileAttributes,
        profileSettingSelected = selectedSetting,
    )

    /**
     * Keeps the lists shown but leaves profileSettingSelected null; changesWereMade is its only
     * extra value.
     */
    class ChangedState(
        profileSettingCategories: List<ProfileSettingCategory>,
        importantProfileAttributes: List<ProfileSetting>,
        val changesWereMade: Boolean,
    ) : ProfileSettingsUiState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        profileSettingCategories = profileSettingCategories,
        importantProfileAttributes = importantProfileAttributes,
    )
}
