/*
 * Models the profile preferences screen as a closed set of state subclasses. Each state fixes a
 * loading and content visibility pair and carries a category list, a maximum allowed count and, in
 * some states, a selected setting. States from LoadedState onward take their categories and
 * maximum from the caller.
 */
package app.profile.settings

import android.view.View
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory

/**
 * maxAllowed defaults to 3 and the category list defaults to empty. InitialState and EmptyState
 * are built without these arguments, so they always expose those defaults and a null selection.
 */
sealed class ProfilePreferencesState(
    private val loadingVisibility: Int,
    private val contentVisibility: Int,
    val maxAllowed: Int = 3,
    val profilePreferencesCategories: List<ProfileSettingCategory> = emptyList(),
    val profileAdvancedPreferencesSelected: ProfileSetting? = null
) {
    /**
     * Both loading and content visibility are GONE.
     */
    class InitialState : ProfilePreferencesState(
        loadingVisibility = View.GONE,
        contentVisibility = View.GONE
    )

    /**
     * Loading visibility is VISIBLE and content is GONE, and the category list is still empty.
     */
    class EmptyState : ProfilePreferencesState(
        loadingVisibility = View.VISIBLE,
        contentVisibility = View.GONE
    )

    class LoadedState(
        profilePreferencesCategories: List<ProfileSettingCategory>,
        maxAllowed: Int
    ) : ProfilePreferencesState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        maxAllowed = maxAllowed,
        profilePreferencesCategories = profilePreferencesCategories
    )

    /**
     * Carries the same data as LoadedState, plus the changesWereMade flag supplied by the caller.
     */
    class ChangesMadeState(
        profilePreferencesCategories: List<ProfileSettingCategory>,
        maxAllowed: Int,
        val changesWereMade: Boolean
    ) : ProfilePreferencesState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        maxAllowed = maxAllowed,
        profilePreferencesCategories = profilePreferencesCategories
    )

    /**
     * SelectedState and DetailState pass identical arguments to the base class, so only their type
     * tells them apart.
     */
    class SelectedState(
        profilePreferencesCategories: List<ProfileSettingCategory>,
        maxAllowed: Int,
        selectedSetting: ProfileSetting
    ) : ProfilePreferencesState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        maxAllowed = maxAllowed,
        profilePreferencesCategories = profilePreferencesCategories,
        profileAdvancedPreferencesSelected = selectedSetting
    )

    class DetailState(
        profilePreferencesCategories: List<ProfileSettingCategory>,
        maxAllowed: Int,
        selectedSetting: ProfileSetting
    ) : ProfilePreferencesState(
        loadingVisibility = View.GONE,
        contentVisibility = View.VISIBLE,
        maxAllowed = maxAllowed,
        profilePreferencesCategories = profilePreferencesCategories,
        profileAdvancedPreferencesSelected = selectedSetting
    )
}
