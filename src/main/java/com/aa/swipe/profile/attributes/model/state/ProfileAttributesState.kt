package com.aa.swipe.profile.attributes.model.state

import android.view.View
import com.aa.swipe.profile.setting.model.ProfileSetting
import com.aa.swipe.profile.setting.model.ProfileSettingCategory

/**
 * Describes the state of the profile attributes screen.
 *
 * @param [loadingVisibility] visibility of the loading indicator.
 * @param [contentVisibility] visibility of the content list.
 * @param [profileSettingCategories] list of categories by state to show on screen.
 * @param [profileSettingSelected] the currently selected setting, if any.
 */
sealed class ProfileAttributesState(
    private val loadingVisibility: Int,
    val contentVisibility: Int,
    val profileSettingCategories: List<ProfileSettingCategory> = emptyList(),
    val profileSettingSelected: ProfileSetting? = null
) {
    /**
     * Only the loading indicator is visible; the content list is gone.
     */
    class Loading : ProfileAttributesState(
        View.VISIBLE,
        View.GONE
    )

    /**
     * Both the loading indicator and the content list are gone in the error state.
     */
    class Error : ProfileAttributesState(
        View.GONE,
        View.GONE
    )

    class ProfileAttributesLoaded(
        profileSettingCategories: List<ProfileSettingCategory>
    ) : ProfileAttributesState(
        View.GONE,
        View.VISIBLE,
        profileSettingCategories
    )

    /**
     * Shows the same content as a load, plus whether changes were made.
     */
    class ProfileAttributesUpdated(
        profileSettingCategories: List<ProfileSettingCategory>,
        val changesWereMade: Boolean
    ) : ProfileAttributesState(
        View.GONE,
        View.VISIBLE,
        profileSettingCategories
    )

    /**
     * The only state that sets profileSettingSelected; every other state leaves it null.
     */
    class ProfileAttributeSelected(
        profileSettingCategories: List<ProfileSettingCategory>,
        selectedSetting: ProfileSetting
    ) : ProfileAttributesState(
        View.GONE,
        View.VISIBLE,
        profileSettingCategories,
        selectedSetting
    )
}
