/*
 * Builds the Date Night modal dialogs. Each factory method makes a ModalBuilder, applies the theme
 * resolved from the caller's snsModalDialogDateNightTheme attribute, fills the title, body and
 * button texts from string resources, and returns the built SnsModalDialogFragment. The methods
 * share no state and can be called in any order. Each call returns a new fragment that is not yet
 * shown. createErrorDialog takes its resource ids from a NearbyErrorType instead of fixed strings.
 */
package io.wondrous.sns.nextdate.datenight

import android.content.Context

import com.aa.swipe.R

import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.fragment.SnsModalDialogFragment
import io.wondrous.sns.nextdate.datenight.nearby.NearbyErrorType
import io.wondrous.sns.util.ThemeUtils

class DateNightModalDialogUtils {

    companion object {

        fun createDailyCardsLimitDialog(context: Context): SnsModalDialogFragment {
            return ModalBuilder(context)
                .apply {
                    // The theme is resolved from the given context's theme on every call, so the
                    // dialog follows whatever theme the caller's context carries.
                    themeRes = ThemeUtils.resolveAttributes(context, R.attr.snsModalDialogDateNightTheme).resourceId
                    title = context.getString(R.string.sns_date_night_daily_cards_limit_reached_error_title)
                    body = context.getString(R.string.sns_date_night_daily_cards_limit_reached_error_message)
                    primaryButtonText = context.getString(R.string.btn_ok)
                }
                .build()
        }

        fun createUserClaimLimitDialog(context: Context): SnsModalDialogFragment {
            return ModalBuilder(context)
                .apply {
                    themeRes = ThemeUtils.resolveAttributes(context, R.attr.snsModalDialogDateNightTheme).resourceId
                    title = context.getString(R.string.sns_date_night_user_claim_limit_reached_error_title)
                    body = context.getString(R.string.sns_date_night_user_claim_limit_reached_error_message)
                    primaryButtonText = context.getString(R.string.btn_ok)
                }
                .build()
        }

        @JvmStatic
        fun createLearnMoreDialog(context: Context): SnsModalDialogFragment {
            return ModalBuilder(context)
                .apply {
                    themeRes = ThemeUtils.resolveAttributes(context, R.attr.snsModalDialogDateNightTheme).resourceId
                    title = context.getString(R.string.sns_date_night_learn_more_dialog_title)
                    body = context.getString(R.string.sns_date_night_learn_more_dialog_message)
                    primaryButtonText = context.getString(R.string.sns_date_night_learn_more_dialog_pos_btn)
                    // The cancel text goes in the footnote slot, not in a second button.
                    footnote = context.getString(R.string.cancel)
                }
                .build()
        }

        fun createLeaveStreamDialog(context: Context): SnsModalDialogFragment {
            return ModalBuilder(context)
                .apply {
                    themeRes = ThemeUtils.resolveAttributes(context, R.attr.snsModalDialogDateNightTheme).resourceId
                    title = context.getString(R.string.sns_date_night_broadcast_leave_stream_dialog_title)
                    body = context.getString(R.string.sns_date_night_broadcast_leave_stream_dialog_message)
                    primaryButtonText = context.getString(R.string.btn_ok)
                }
                .build()
        }

        /**
         * appName is passed as the format argument to both the title and the message resources, so
         * it only matters when those strings contain a placeholder.
         */
        fun createErrorDialog(context: Context, errorType: NearbyErrorType,
                              appName: String? = null): SnsModalDialogFragment {
            return ModalBuilder(context)
                .apply {
                    themeRes = ThemeUtils.resolveAttributes(context, R.attr.snsModalDialogDateNightTheme).resourceId
                    title = context.getString(errorType.title, appName)
                    body = context.getString(errorType.message, appName)
                    primaryButtonText = context.getString(errorType.positiveBtn)
                    // A negativeBtn of -1 means the error type has no second action, and the
                    // footnote is left null. Any other value is read as a string resource id.
                    footnote = if (errorType.negativeBtn == -1) null else context.getString(errorType.negativeBtn)
                }
                .build()
        }
    }
}
