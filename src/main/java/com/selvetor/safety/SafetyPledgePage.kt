/*
 * Describes each safety pledge page as a set of resource IDs: an optional image, a title, an
 * optional message and the layout to inflate. The view reads these values and formats them with
 * the app name. A value of -1 marks an image or message the page does not have.
 */
package com.selvetor.safety

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.aa.swipe.R

/**
 * Image and message default to -1, which SafetyPledgePageView checks for the image before setting
 * it. Pages that don't name a layout use the shared page layout.
 */
enum class SafetyPledgePage(
    @DrawableRes val image: Int = -1,
    @StringRes val title: Int,
    @StringRes val message: Int = -1,
    @LayoutRes val layout: Int = R.layout.sns_safety_pledge_page) {

    /**
     * INTRO has only a title and its own layout.
     */
    INTRO(
        title = R.string.sns_safety_pledge_intro_title,
        layout = R.layout.sns_safety_pledge_intro_page),

    MONEY(
        image = R.drawable.sns_safety_money,
        title = R.string.sns_safety_pledge_dont_send_money_title,
        message = R.string.sns_safety_pledge_dont_send_money_message),

    PERSONAL_INFO(
        image = R.drawable.sns_safety_phone,
        title = R.string.sns_safety_pledge_dont_share_personal_info_title,
        message = R.string.sns_safety_pledge_dont_share_personal_info_message),

    MEET_SAFELY(
        image = R.drawable.sns_safety_contact,
        title = R.string.sns_safety_pledge_meet_safely_title,
        message = R.string.sns_safety_pledge_meet_safely_message);

    companion object
}
