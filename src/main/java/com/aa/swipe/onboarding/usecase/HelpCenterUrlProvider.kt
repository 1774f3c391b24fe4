package com.aa.swipe.onboarding.usecase

import android.content.Context
import com.aa.swipe.R

/**
 * The parts are joined without separators, so each string resource must carry its own slashes.
 */
class HelpCenterUrlProvider(private val context: Context) {
    /**
     * Builds the Help Center URL from the external URL prefix, the Zendesk base URL,
     * the "/hc/en-us" path and the welcome screen path.
     */
    fun getHelpCenterUrl(): String =
        context.getString(R.string.external_url_prefix) +
            context.getString(R.string.zendesk_base_url) +
            "/hc/en-us" +
            context.getString(R.string.welcome_screen_external_url)
}
