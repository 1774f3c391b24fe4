/*
 * Fixed catalogue of opt-in experiences, where each enum constant bundles an activity-result
 * request code, the ExperienceOptInViewModel that ExperienceOptInDialogFragment binds in
 * onCreateView, and a string experience key. The OptInProvider getters at the bottom simply return
 * these constructor values. Each constant overrides launchPostOptIn on its own, and only BBM
 * starts anything; the others always report false. The request codes 1337, 1501, 1502, 1503 and
 * 1504 are all distinct, so an activity result can be matched back to one constant.
 */
package com.aa.swipe.experience.optin

import androidx.fragment.app.FragmentActivity
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.open.bbm.BbmExperienceActivity
import com.aa.swipe.R

/** The available opt-in default providers. To provide more using the same base structure, inherit from
 * [ExperienceOptInDialogFragment] **/
enum class OptInProviderImpl(
    private val requestCode: Int,
    private val viewModel: ExperienceOptInViewModel,
    @get:JvmName("experienceKey")
    val experienceKey: String
) : OptInProvider {

    /**
     * Fields left out of this view model keep the ExperienceOptInViewModel defaults: 0 for most
     * resources, plus the default pill background and text colors.
     */
    BBM(
        requestCode = 1337,
        viewModel = ExperienceOptInViewModel(
            experienceOptInTitleImageRes = R.drawable.community_logo,
            experienceOptInDescriptionRes = R.string.blk_busmo_opt_in_text,
            experienceOptInImageRes = R.drawable.community_hatknowledge,
            experienceOptInPositiveRes = R.string.drop_some_knowledge,
            experienceOptInNegativeRes = R.string.nah_im_good,
        ),
        experienceKey = "OpenEndedExperienceKey"
    ) {
        // Given an activity, this starts BbmExperienceActivity for a result under request code
        // 1337 and hands communityXpResponse, possibly null, to createIntent. With a null context
        // nothing is launched and the result is false.
        override fun launchPostOptIn(context: FragmentActivity?, communityXpResponse: CommunityXpResponse?): Boolean {
            return if (context != null) {
                context.startActivityForResult(
                    BbmExperienceActivity.createIntent(context, communityXpResponse),
                    getRequestCode()
                )
                // True only means the start request was issued. The outcome comes back later
                // through the activity's result callback, matched by getRequestCode().
                true
            } else {
                false
            }
        }
    },
    /**
     * This constant is styled mainly through the root background and a full-body image, with no
     * title, header or description text, and experienceTextAllCaps is turned off.
     */
    VALENTINES_2021(
        requestCode = 1501,
        experienceKey = "ValentinesExperienceKey",
        viewModel = ExperienceOptInViewModel(
            experienceOptInPositiveRes = R.string.community_experience_intro_cta,
            experienceOptInNegativeRes = R.string.no_thanks,
            experienceOptInRootBackground = R.drawable.background_valentines_2021,
            experienceOptInPositiveBackground = R.drawable.pill_button_white,
            experienceOptInPositiveTextColor = R.color.valentines_btn_txt,
            experienceOptInNegativeTextColor = R.color.white,
            experienceOptInOptionalFullBodyImage = R.drawable.ic_valentines_opt_in_hatknowledge,
            experienceTextAllCaps = false
        )
    ) {
        // Always false, so opting in here never opens a follow-up screen.
        override fun launchPostOptIn(context: FragmentActivity?, communityXpResponse: CommunityXpResponse?): Boolean {
            return false
        }
    },
    /**
     * This constant is text-driven: header, description and legal copy, with bodyTextColorRes set
     * for the body text.
     */
    VACCINE_AWARENESS(
        requestCode = 1502,
        experienceKey = "VaccineAwareness-2021",
        viewModel = ExperienceOptInViewModel(
            experienceOptInHeaderTextRes = R.string.covid_awareness_headline,
            experienceOptInDescriptionRes = R.string.covid_awareness_subheadline,
            experienceOptInLegalRes = R.string.covid_awareness_legal,
            experienceOptInPositiveRes = R.string.covid_awareness_positive_cta,
            experienceOptInNegativeRes = R.string.link_account_skip,
            experienceOptInHeaderImageRes = R.drawable.ic_header_vaccine,
            experienceOptInRootBackground = R.drawable.background_vaccine_awareness,
            experienceOptInPositiveBackground = R.drawable.pill_button_gradient,
            experienceOptInPositiveTextColor = R.color.white,
            experienceOptInNegativeTextColor = R.color.white,
            bodyTextColorRes = R.color.vaccine_awareness_body_color
        )
    ) {
        // Always false; no experience is launched after opting in.
        override fun launchPostOptIn(context: FragmentActivity?, communityXpResponse: CommunityXpResponse?): Boolean {
            return false
        }
    },
    /**
     * Reuses the vaccine-awareness positive CTA string and the link-account skip string, and sets
     * both CTAs bold.
     */
    AVOCADOS_FROM_MEXICO_2021(
        requestCode = 1503,
        experienceKey = "AvocadosFromMexico-2021",
        viewModel = ExperienceOptInViewModel(
            experienceOptInPositiveRes = R.string.covid_awareness_positive_cta,
            experienceOptInNegativeRes = R.string.link_account_skip,
            experienceOptInSmallHeaderImageRes = R.drawable.ic_avocados_header,
            experienceOptInRootBackground = R.drawable.background_avocados_2021,
            experienceOptInPositiveBackground = R.drawable.pill_button_gradient,
            experienceOptInPositiveTextColor = R.color.white,
            experienceOptInNegativeTextColor = R.color.white,
            experienceOptInOptionalSecondaryFullBodyImage = R.drawable.ic_avocados_dont_mind_if_i_do_text,
            optInCTABold = true,
            skipCTABold = true
        )
    ) {
        // Always false; no experience is launched after opting in.
        override fun launchPostOptIn(context: FragmentActivity?, communityXpResponse: CommunityXpResponse?): Boolean {
            return false
        }
    },
    /**
     * The only constant that sets both the primary and the secondary full-body image.
     */
    HARLEM_AMAZON_2021(
        requestCode = 1504,
        experienceKey = "HarlemAmazonPrime-2021",
        viewModel = ExperienceOptInViewModel(
            experienceOptInDescriptionRes = R.string.harlem_description,
            experienceOptInPositiveRes = R.string.covid_awareness_positive_cta,
            experienceOptInNegativeRes = R.string.link_account_skip,
            experienceOptInHeaderImageRes = R.drawable.img_harlem_headline,
            experienceOptInRootBackground = R.drawable.background_harlem,
            experienceOptInPositiveBackground = R.drawable.pill_button_gradient,
            experienceOptInPositiveTextColor = R.color.white,
            experienceOptInNegativeTextColor = R.color.white,
            experienceOptInOptionalFullBodyImage = R.drawable.ic_harlem_coming_soon_banner,
            experienceOptInOptionalSecondaryFullBodyImage = R.drawable.ic_harlem_headline,
            bodyTextColorRes = R.color.white,
            optInCTABold = true,
            skipCTABold = true
        )
    ) {
        // Always false; no experience is launched after opting in.
        override fun launchPostOptIn(context: FragmentActivity?, communityXpResponse: CommunityXpResponse?): Boolean {
            return false
        }
    };

    override fun getExperienceKey(): String = experienceKey
    override fun getRequestCode() = requestCode
    /**
     * Each call returns the same instance, so every dialog built for this constant binds one
     * shared view model.
     */
    override fun getViewModel(): ExperienceOptInViewModel {
        return viewModel
    }
}
