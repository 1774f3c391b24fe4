package com.aa.swipe.profile.filters.model.state

import android.view.View
import com.aa.swipe.profile.setting.model.ProfileSetting
import com.aa.swipe.profile.setting.model.ProfileSettingCategory

/**
 * Each subclass fixes the pair of visibilities, given as View constants. Loading shows only the
 * loading view. Error hides both the loading view and the content. Every other state shows only
 * the content. Loading and Error keep the default maxAllowed of 3 and an empty category list,
 * while the other states pass both in. profileSettingSelected stays null except in
 * ProfileFilterSelected and ProfileFilterTooManySelected.
 */
sealed class ProfileFiltersState(
    private val loadingVisibility: Int,
    val contentVisibility: Int,
    val maxAllowed: Int = 3,
    val profileSettingCategories: List<ProfileSettingCategory> = listOf(),
    val profileSettingSelected: ProfileSetting? = null
) {
    /**
     * represents when profile filters are currently being fetched
     */
    class Loading : ProfileFiltersState(View.VISIBLE, View.GONE)

    /**
     * represents when there is an error requesting the profile filters
     */
    class Error : ProfileFiltersState(View.GONE, View.GONE)

    /**
     * represents when profile filters have loaded and are ready to display
     */
    class ProfileFiltersLoaded(
        profileSettingCategories: List<ProfileSettingCategory>,
        maxAllowed: Int
    ) : ProfileFiltersState(
        View.GONE,
        View.VISIBLE,
        maxAllowed = maxAllowed,
        profileSettingCategories = profileSettingCategories
    )

    /**
     * represents when filters have been updated
     */
    class ProfileFiltersUpdated(
        profileSettingCategories: List<ProfileSettingCategory>,
        maxAllowed: Int,
        val changesWereMade: Boolean
    ) : ProfileFiltersState(
        View.GONE,
        View.VISIBLE,
        maxAllowed = maxAllowed,
        profileSettingCategories = profileSettingCategories
    )

    /**
     * represents when a filter category has been selected
     */
    class ProfileFilterSelected(
        profileSettingCategories: List<ProfileSettingCategory>,
        maxAllowed: Int,
        selectedSetting: ProfileSetting
    ) : ProfileFiltersState(
        View.GONE,
        View.VISIBLE,
        maxAllowed = maxAllowed,
        profileSettingCategories = profileSettingCategories,
        profileSettingSelected = selectedSetting
    )

    /**
     * represents when the user has selected more settings than the max allowed
     */
    class ProfileFilterTooManySelected(
        profileSettingCategories: List<ProfileSettingCategory>,
        maxAllowed: Int,
        selectedSetting: ProfileSetting
    ) : ProfileFiltersState(
        View.GONE,
        View.VISIBLE,
        maxAllowed = maxAllowed,
        profileSettingCategories = profileSettingCategories,
        profileSettingSelected = selectedSetting
    )
}
