package com.aa.swipe.profile.attributes.model.state

import android.view.View

/**
 * Different display configurations for the "show on my profile" view.
 */
enum class ShowOnMyProfileState(
    val visibility: Int,
    val enabled: Boolean
) {
    Hidden(View.GONE, false),
    Enabled(View.VISIBLE, true),
    /**
     * Visible but not enabled, unlike Hidden, which is gone.
     */
    Disabled(View.VISIBLE, false)
}
