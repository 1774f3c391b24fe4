/*
 * Holds observable boost and prompt flags for a feature screen and reads monetization status from
 * developer settings.
 */
package com.aa.swipe.core.viewModel

import androidx.lifecycle.MutableLiveData
import com.aa.swipe.core.configuration.MonetizationLevel
import com.aa.swipe.settings.DeveloperSettingsManager

class FeatureViewModel : BaseViewModel() {
    val boostButtonVisibility = MutableLiveData<Boolean>()
    val isBoostActive = MutableLiveData<Boolean>()
    val promptCompleted = MutableLiveData<Boolean>()

    /**
     * Recomputed on every read, never cached.
     */
    val hasMonetization: Boolean
        get() = DeveloperSettingsManager.getMonetizationLevel() != MonetizationLevel.NONE
}
