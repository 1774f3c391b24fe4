package com.aa.swipe.consent.settings.model

import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.mvi.vm.MviState

/**
 * What the consent settings screen shows: loading, the categories (first load or after a toggle),
 * a category opened for its partners, or the result of sending the settings.
 */
sealed class ConsentSettingsState : MviState() {
    class Loading : ConsentSettingsState()
    data class LoadedCategories(val consentCategories: List<ConsentCategory>) : ConsentSettingsState()
    data class UpdatedCategories(val updatedCategories: List<ConsentCategory>) : ConsentSettingsState()
    data class PersonalizeCategory(val category: ConsentCategory) : ConsentSettingsState()
    class ConsentSettingsSent : ConsentSettingsState()
    class Failed : ConsentSettingsState()
}
