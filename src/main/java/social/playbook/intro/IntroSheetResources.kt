package social.playbook.intro

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A resource pack for a social playbook intro sheet to display relevant header imagery, title,
 * description, and CTA text.
 */
interface IntroSheetResources {
    /**
     * The drawable resource id for the header image.
     */
    @get:DrawableRes
    val headerImage: Int

    /**
     * The title string to display.
     */
    @get:StringRes
    val title: Int

    /**
     * The subtitle string to display.
     */
    @get:StringRes
    val subTitle: Int

    /**
     * The description string to display.
     */
    @get:StringRes
    val description: Int

    /**
     * The substring of [description] that is shown in bold.
     */
    @get:StringRes
    val descriptionBoldedTextSubstring: Int

    /**
     * The CTA text for initiating social playbook onboarding.
     */
    @get:StringRes
    val initiateEvveTraCtaText: Int

    /**
     * The ctaText for dismissing the intro sheet.
     */
    @get:StringRes
    val dismissCtaText: Int
}
