/*
 * Supplies fixed drawable and string resource ids for an intro sheet's header image, title,
 * subtitle, description, bolded description part and two button labels, as a single shared
 * implementation of IntroSheetResources.
 */
package social.playbook.intro

import app.resources.DrawableIds
import app.resources.StringResources

data object DefaultIntroSheetResources : IntroSheetResources {
    override val headerImage: Int = DrawableIds.evvetra_intro_interstitial_header
    override val title: Int = StringResources.evvetra_intro_interstitial_title
    override val subTitle: Int = StringResources.evvetra_intro_interstitial_subtitle
    override val description: Int = StringResources.evvetra_intro_interstitial_description
    /**
     * This text is meant to be the part of description shown in bold, so edit both strings
     * together to keep them matching.
     */
    override val descriptionBoldedTextSubstring: Int =
        StringResources.evvetra_intro_interstitial_description_bold_text

    override val initiateEvveTraCtaText: Int =
        StringResources.evvetra_intro_interstitial_initiate_social_playbook_onboarding_cta

    override val dismissCtaText: Int = StringResources.evvetra_intro_interstitial_dismiss_cta
}
