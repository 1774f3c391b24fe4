package com.aa.swipe.experience.optin

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.aa.swipe.R

/**
 * @param experienceOptInTitleImageRes A drawable that will appear at the top of the dialog fragment.
 * E.g. the Community Icon.
 * @param experienceOptInHeaderTextRes A string of text that will appear directly above the [experienceOptInDescriptionRes]
 * E.g. "Share Something with the Community".
 * @param experienceOptInDescriptionRes A string of text that will appear directly above the [experienceOptInLegalRes]
 * and [experienceOptInNegativeRes]
 * E.g. R.string.blk_busmo_opt_in_text
 * @param experienceOptInLegalRes A string of text that will appear under the [experienceOptInDescriptionRes]
 * E.g. "Make something thoughtful that will make our community better."
 * @param experienceOptIntSubBodyTextRes A string of text that will appear directly under
 * the [experienceOptInDescriptionRes] and will include the post legal copy.
 * @param experienceOptInImageRes A drawable to display next to text in the body of the dialog
 * @param experienceOptInPositiveRes A string of text to be used for the positive CTA (the one that reads "Let's Go")
 * @param experienceOptInNegativeRes A string of text to be used for the negative CTA/SKIP option (the can be
 * "Nah, I'm good" or "Skip" or "Maybe Later").
 * @param experienceOptInHeaderImageRes A drawable to display at the top of the modal.
 * @param experienceOptInRootBackground A drawable to display as the body / root view of the dialog's layout
 * @param experienceOptInPositiveBackground  A drawable to display as the positive CTA button's background
 * @param experienceOptInPositiveTextColor A color resource / int to indicate the positive CTA button's text color
 * @param experienceOptInNegativeTextColor A color resource / int to indicate the negative (skip) CTA button's
 * text color.
 * @param experienceOptInOptionalFullBodyImage An optional asset to display over the [experienceOptInRootBackground].
 * Some experiences won't require something like this so it is optional but can be used for branding.
 */
class ExperienceOptInViewModel(
    @DrawableRes val experienceOptInTitleImageRes: Int = 0,
    @StringRes val experienceOptInHeaderTextRes: Int = 0,
    @StringRes val experienceOptInDescriptionRes: Int = 0,
    val experienceOptInDescriptionOverride: String? = null,
    @StringRes val experienceOptInLegalRes: Int = 0,
    @StringRes val experienceOptIntSubBodyTextRes: Int = 0,
    @DrawableRes val experienceOptInImageRes: Int = 0,
    @StringRes val experienceOptInPositiveRes: Int = 0,
    @StringRes val experienceOptInNegativeRes: Int = 0,
    @DrawableRes val experienceOptInHeaderImageRes: Int = 0,
    @DrawableRes val experienceOptInSmallHeaderImageRes: Int = 0,
    val experienceOptInRootBackground: Int = 0,
    val experienceOptInPositiveBackground: Int = R.drawable.pill_button_experience_opt_in,
    val experienceOptInPositiveTextColor: Int = R.drawable.color_selector_onboard,
    @ColorRes val experienceOptInNegativeTextColor: Int = R.color.colorAccent,
    @DrawableRes val experienceOptInOptionalFullBodyImage: Int = 0,
    @DrawableRes val experienceOptInOptionalSecondaryFullBodyImage: Int = 0,
    @ColorRes val bodyTextColorRes: Int = 0,
    val optInCTABold: Boolean = false,
    val skipCTABold: Boolean = false,
    val experienceTextAllCaps: Boolean = true
) : ViewModel()
