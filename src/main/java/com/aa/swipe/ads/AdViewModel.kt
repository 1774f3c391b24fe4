/*
 * Holds the text shown on an ad as observable state: the constructor seeds it with the given
 * title, subtitle and call to action, and update replaces all three together. Observers collect
 * adState, a read-only view of mState.
 */
package com.aa.swipe.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AdViewModel(title: String?, subtitle: String?, callToAction: String?) : ViewModel() {

    val mState = MutableStateFlow(
            AdState(
                    title = title,
                    subtitle = subtitle,
                    callToAction = callToAction
            )
    )

    val adState: StateFlow<AdState> = mState.asStateFlow()

    fun update(title: String?, subtitle: String?, callToAction: String?) {
        viewModelScope.launch {
            // Empty strings become null, so "" and null mean the same here; for example, title ""
            // gives a state whose title is null.
            val customTitle = if (title?.isNotEmpty() == true) title else null
            val customSubtitle = if (subtitle?.isNotEmpty() == true) subtitle else null
            val customCallToAction = if (callToAction?.isNotEmpty() == true) callToAction else null

            // The emit happens inside viewModelScope, so it does not run once the ViewModel has
            // been cleared.
            mState.emit(AdState(
                    title = customTitle,
                    subtitle = customSubtitle,
                    callToAction = customCallToAction))
        }
    }
}
