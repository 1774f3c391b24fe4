/*
 * Welcome screen state: Int subhead and CTA text default from ReportResources, onboarding defaults
 * to true, and appName to null.
 */
package ui.welcome

import resources.ReportResources
import app.base.viewmodel.UiState

data class WelcomeViewState(
    val subhead: Int = ReportResources.welcomeSubhead,
    val ctaText: Int = ReportResources.welcomeCtaText,
    val isOnboarding: Boolean = true,
    val appName: String? = null
) : UiState()
