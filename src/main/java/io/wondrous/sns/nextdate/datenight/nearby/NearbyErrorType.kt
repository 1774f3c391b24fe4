/*
 * Maps each Nearby connection problem to the string resources for a dialog's title, message and
 * buttons. Both opt-in cases pair a positive action with a cancel button. The quota and network
 * cases set only one positive button, an OK button.
 */
package io.wondrous.sns.nextdate.datenight.nearby

import androidx.annotation.StringRes
import io.wondrous.sns.R

enum class NearbyErrorType(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveBtn: Int,
    @StringRes val negativeBtn: Int = -1
) {
    NOT_OPTED_IN(
        R.string.sns_date_night_nearby_permissions_dialog_title,
        R.string.sns_date_night_nearby_permissions_dialog_message,
        R.string.sns_date_night_nearby_permissions_dialog_show_permissions_btn,
        R.string.sns_cancel
    ),
    NOT_OPTED_IN_DENIED(
        R.string.sns_date_night_denied_nearby_permission_dialog_title,
        R.string.sns_date_night_denied_nearby_permission_dialog_message,
        R.string.sns_date_night_denied_nearby_permission_dialog_settings_btn,
        R.string.sns_cancel
    ),
    APP_QUOTA_LIMIT_REACHED(
        R.string.sns_date_night_nearby_limit_reached_error_title,
        R.string.sns_date_night_nearby_limit_reached_error_message,
        R.string.btn_ok
    ),
    NETWORK_ERROR(
        R.string.sns_date_night_nearby_network_error_title,
        R.string.sns_date_night_nearby_network_error_message,
        R.string.btn_ok
    )
}
