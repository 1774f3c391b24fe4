/*
 * This holds the resource ids that set up a choices experience screen: its image, root background,
 * positive-action text, close-button visibility, and the default and selected colors for the
 * cards, close icon and positive action. It also holds the fetched CommunityXpResponse in model,
 * which stays null until a caller assigns it.
 */
package com.aa.swipe.experience.choices

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.R

class ChoicesExperienceViewModel constructor(
    @DrawableRes var experienceChoicesImageRes: Int = 0,
    @ColorRes var experienceChoicesRootBackgroundColor: Int = 0,
    @StringRes var experienceChoicesPostiveRes: Int = 0,
    @ColorRes val experienceChoicesCardDefaultTextColor: Int,
    @ColorRes val experienceChoicesCardSelectedTextColor: Int,
    @ColorRes val experienceChoicesCardDefaultBackgroundColor: Int,
    @ColorRes val experienceChoicesCardSelectedBackgroundColor: Int,
    @ColorRes val experienceChoicesCloseColor: Int = R.color.white,
    @ColorRes val experienceChoicesPositiveResDefaultTextColor: Int,
    @ColorRes val experienceChoicesPositiveResSelectedTextColor: Int,
    var experienceCloseVisible: Boolean = false
): ViewModel() {
    var model: CommunityXpResponse? = null
}
