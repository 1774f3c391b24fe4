/*
 * Two guideline actions: a request to open the guidelines, and their dismissal.
 */
package com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel

import app.gate.AccountStatus

internal sealed class GuidelinesAction : AccountStatus {
    data object OpenGuidelines : GuidelinesAction()
    data object GuidelinesDismissed : GuidelinesAction()
}
