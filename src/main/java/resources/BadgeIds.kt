/*
 * Names the view ids used by the verification badge screens. Each entry is a const copy of the
 * R.id field of the same name, so the object holds no state.
 */
package resources

import com.aa.swipe.R

/** The verification badge screens' view ids (and the request code their retry uses). */
object BadgeIds {
    /**
     * img_ ids sort ahead of sns_, and the three solicit_ ids close the list.
     */
    const val img_background = R.id.img_background
    const val img_badge = R.id.img_badge
    const val sns_verification_badge_explanation_btn_close = R.id.sns_verification_badge_explanation_btn_close
    const val sns_verification_badge_explanation_btn_verify = R.id.sns_verification_badge_explanation_btn_verify
    const val sns_verification_badge_explanation_title = R.id.sns_verification_badge_explanation_title
    const val sns_verification_badge_intro_btn_close = R.id.sns_verification_badge_intro_btn_close
    const val sns_verification_badge_intro_btn_verify = R.id.sns_verification_badge_intro_btn_verify
    const val sns_verification_badge_intro_header = R.id.sns_verification_badge_intro_header
    /**
     * sns_verification_failed_try_again is the only id here outside the explanation, intro and
     * solicit groups.
     */
    const val sns_verification_failed_try_again = R.id.sns_verification_failed_try_again
    const val solicit_verification_button = R.id.solicit_verification_button
    const val solicit_verification_message = R.id.solicit_verification_message
    const val solicit_verification_title = R.id.solicit_verification_title
}
