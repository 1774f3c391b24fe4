/*
 * Carries the display settings for an open-ended screen: resource ids and limits fixed at
 * construction, plus three text fields that the activity overwrites from the server response.
 */
package com.aa.swipe.experience.open

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel

class OpenEndedExperienceViewModel(
    @ColorRes
    val experienceRootBackgroundColor: Int = 0,

    var experienceTitleRes: String = "",
    var experienceDescriptionRes: String = "",
    var experienceHintRes: String = "",

    @StringRes
    val experienceDisclaimerRes: Int = 0,

    val experiencePositiveRes: Int = 0,

    @StringRes
    val experienceNegativeRes: Int = 0,

    val experienceCloseVisible: Boolean = false,
    val experienceMaxChars: Int = 500
) : ViewModel()
