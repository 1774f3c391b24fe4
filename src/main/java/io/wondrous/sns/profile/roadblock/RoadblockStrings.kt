/*
 * Copies the roadblock's string resource ids from the app's R.string into compile-time constants,
 * so the modules and their dialog factories refer to their texts through this package. The values
 * are resource ids, not text: they are resolved against a Context, as the dialog builders do in
 * setTitle, setMessage and the button setters. The constants are kept in alphabetical order by
 * resource name.
 */
package io.wondrous.sns.profile.roadblock

import com.aa.swipe.R

/** The profile roadblock's texts (age, gender, name, location modules and their dialogs), by their string resources. */
object RoadblockStrings {
    /**
     * Label of the single button of both shared roadblock dialogs, and of the positive button of
     * the content cancel dialog.
     */
    const val btn_okay = R.string.btn_okay
    /**
     * Label of the cancel dialog's negative button, which has no listener and only closes the
     * dialog.
     */
    const val cancel = R.string.cancel
    /**
     * Title of the content cancel dialog shown by RoadblockContentDialogFactory.
     */
    const val sns_are_you_sure = R.string.sns_are_you_sure
    const val sns_confirm = R.string.sns_confirm
    /**
     * Title of the shared error dialog. That dialog's message is read from R.string directly, not
     * through this object.
     */
    const val sns_roadblock_error_please_try_again = R.string.sns_roadblock_error_please_try_again
    /**
     * The description sorts before its title here because of the alphabetical order, not because
     * it is shown first.
     */
    const val sns_roadblock_module_age_cant_proceed_desc = R.string.sns_roadblock_module_age_cant_proceed_desc
    const val sns_roadblock_module_age_cant_proceed_title = R.string.sns_roadblock_module_age_cant_proceed_title
    /**
     * The age description comes as a default plus four suffixed variants; a new variant goes in
     * its alphabetical place among them.
     */
    const val sns_roadblock_module_age_desc = R.string.sns_roadblock_module_age_desc
    const val sns_roadblock_module_age_desc_nearby = R.string.sns_roadblock_module_age_desc_nearby
    const val sns_roadblock_module_age_desc_next_date = R.string.sns_roadblock_module_age_desc_next_date
    const val sns_roadblock_module_age_desc_start_stream = R.string.sns_roadblock_module_age_desc_start_stream
    const val sns_roadblock_module_age_desc_stream_interaction = R.string.sns_roadblock_module_age_desc_stream_interaction
    const val sns_roadblock_module_age_error_generic = R.string.sns_roadblock_module_age_error_generic
    const val sns_roadblock_module_age_title = R.string.sns_roadblock_module_age_title
    const val sns_roadblock_module_age_today_message = R.string.sns_roadblock_module_age_today_message
    const val sns_roadblock_module_gender_desc = R.string.sns_roadblock_module_gender_desc
    const val sns_roadblock_module_gender_title = R.string.sns_roadblock_module_gender_title
    const val sns_roadblock_module_interested_desc = R.string.sns_roadblock_module_interested_desc
    const val sns_roadblock_module_interested_title = R.string.sns_roadblock_module_interested_title
    const val sns_roadblock_module_location_btn_settings = R.string.sns_roadblock_module_location_btn_settings
    const val sns_roadblock_module_location_error = R.string.sns_roadblock_module_location_error
    const val sns_roadblock_module_location_error_generic = R.string.sns_roadblock_module_location_error_generic
    const val sns_roadblock_module_location_no_city_error = R.string.sns_roadblock_module_location_no_city_error
    const val sns_roadblock_module_location_only_show_country_warning = R.string.sns_roadblock_module_location_only_show_country_warning
    const val sns_roadblock_module_location_permission_denied = R.string.sns_roadblock_module_location_permission_denied
    const val sns_roadblock_module_location_permission_denied_forever = R.string.sns_roadblock_module_location_permission_denied_forever
    const val sns_roadblock_module_location_permissions_needed = R.string.sns_roadblock_module_location_permissions_needed
    const val sns_roadblock_module_name_desc = R.string.sns_roadblock_module_name_desc
    const val sns_roadblock_module_name_input_hint = R.string.sns_roadblock_module_name_input_hint
    const val sns_roadblock_module_name_title = R.string.sns_roadblock_module_name_title
    const val sns_roadblock_page_module_today_title = R.string.sns_roadblock_page_module_today_title
}
