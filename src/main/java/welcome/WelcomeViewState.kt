/*
 * Welcome screen state: string resource ids for subhead and button, an onboarding flag, and an
 * optional app name.
 */
package welcome

import app.resources.StringResources
import app.base.viewmodel.UiState

data class WelcomeViewState(
    val subhead: Int = StringResources.evvetra_onboarding_welcome_subhead,
    val ctaText: Int = StringResources.text_continue,
    val isOnboarding: Boolean = true,
    val appName: String? = null,
) : UiState()
