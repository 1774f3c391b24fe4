/*
 * Holds the fixed configurations for open-ended screens as enum constants, each carrying its own
 * view model.
 */
package com.aa.swipe.experience.open

import com.aa.swipe.R

enum class OpenEndedExperienceProviderImpl(
    override val viewModel: OpenEndedExperienceViewModel
) : OpenEndedExperienceProvider {

    /**
     * BBM shows the close button and replaces the default limit of 500 with 36 characters. Its
     * title, description and hint stay empty until they are filled from the intent.
     */
    BBM(
            OpenEndedExperienceViewModel(
                experienceRootBackgroundColor = R.color.colorPrimaryDark,
                experiencePositiveRes = R.string.share_my_boss_tip_cta,
                experienceCloseVisible = true,
                experienceMaxChars = 36
            )
        );
}
