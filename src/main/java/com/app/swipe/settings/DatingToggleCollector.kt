/*
 * Applies each dating on/off value from a flow to the settings screen. When dating turns on and
 * the prompt behaviour is enabled, it may first launch a profile-setting selection screen. It then
 * stores the new state, recomputes whether dating preferences are visible and dispatches
 * DatingToggled.
 */
package com.app.swipe.settings

import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity
import com.aa.swipe.settings2.model.SettingsAction
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class DatingToggleCollector(private val activity: SettingsActivity) :
        FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Stop if the collecting coroutine has been cancelled
        coroutineContext.ensureActive()
        val isEnabled = value
        // The stored state is read before setDatingToggleEnabled updates it below, so the prompt
        // fires only on an off-to-on change and not on a repeated true.
        if (isEnabled && !SettingsActivity.isDatingToggleEnabled(activity) && AppBehaviorAccessor.getAppBehavior2().isDatingSettingPromptEnabled()) {
            val filterSetting = SettingsActivity.provideFilterSetting(activity)
            val intent = SelectProfileSettingActivity.Companion.createIntent(
                    activity,
                    filterSetting.isShowOnProfileUserEditable,
                    filterSetting,
                    filterSetting.getOptions(),
                    null,
                    activity.getString(R.string.settings_dating_select_title),
                    true
            )
            SettingsActivity.getDatingToggleResult(activity).a(intent)
        }
        SettingsActivity.setDatingToggleEnabled(activity, isEnabled)
        // A missing extra counts as true; when the extra is false the preferences stay hidden
        // whatever the toggle or flag.
        val showDatingPrefs = activity.getIntent().getBooleanExtra("SHOW_DATING_PREFS", true)
        val configValue = ConfigurationHolder.getInstance().getConfig().getFeatureFlags().hideDatingPrefsWhenDatingOff()
        val isNotConfigVariantA = !configValue
        // With the flag on, dating preferences are only shown while dating is enabled
        val visible = (isEnabled || isNotConfigVariantA) && showDatingPrefs
        // Example: toggle off, flag on, extra absent gives (false || false) && true = false; the
        // same case with the flag off gives true.
        SettingsActivity.provideProfileFiltersViewModel(activity).setDatingPrefsVisible(visible)
        SettingsActivity.provideSettingsViewModel(activity).dispatch(SettingsAction.DatingToggled(isEnabled))
    }
}
