package com.aa.swipe.v3.aisuggestions.view

import android.content.Context
import com.aa.swipe.R
import com.app.swipe.settings.SettingsActivity

/**
 * Opens the Settings screen from the AI Suggestions learn-more link.
 * Used by both the info fragment and the info dialog.
 */
fun Context.openLearnMore() {
    // Both info screens pass comesFrom "learnMoreLink", so Settings cannot tell the dialog from
    // the fragment.
    val action = getString(R.string.action_deeplink_settings)
    startActivity(
        SettingsActivity.createIntent(
            this,
            true,
            action = action,
            navToLearnMore = true,
            comesFrom = "learnMoreLink",
        ),
    )
}
