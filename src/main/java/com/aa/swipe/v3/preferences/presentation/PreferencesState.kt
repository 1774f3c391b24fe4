/*
 * Describes the preferences screen's UI state as one immutable data class holding a loading flag,
 * filter item lists, categories and an entitlement flag.
 */
package com.aa.swipe.v3.preferences.presentation

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingCategory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.base.viewmodel.UiState

/**
 * Every field has a default, so PreferencesState() is an empty, non-loading state without
 * entitlement.
 */
data class PreferencesState(
    val isLoading: Boolean = false,
    val allFilterItems: ImmutableList<PreferenceItemModel> = persistentListOf(),
    val advancedToggleFilters: ImmutableList<PreferenceItemModel> = persistentListOf(),
    val allCategories: List<ProfileSettingCategory> = emptyList(),
    val hasAdvancedFiltersEntitlement: Boolean = false,
) : UiState()
