/*
 * Supplies the view model that configures an open-ended experience screen.
 */
package com.aa.swipe.experience.open

interface OpenEndedExperienceProvider {
    val viewModel: OpenEndedExperienceViewModel
}
