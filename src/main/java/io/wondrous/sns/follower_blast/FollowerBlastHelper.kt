/*
 * Turns a follower blast event into either the blast dialog or a denial dialog that says how long
 * until another blast is allowed, and shows the blast dialog again after an error. The helpers are
 * static so Java callers can use them. Dialogs are found and dismissed by their tags, so the tag
 * strings must match across all three methods.
 */
package io.wondrous.sns.follower_blast

import android.content.res.Resources
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.SimpleDialogFragment
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsFollowerBlast
import java.util.concurrent.TimeUnit

class FollowerBlastHelper {

    companion object {

        /**
         * Builds the denial message from a whole number of seconds using plural resources.
         * Leftover seconds are dropped, so 3659 gives one hour and no minutes, which uses the
         * single-value form.
         */
        @JvmStatic
        public fun getDurationText(expirationInSeconds: Int, res: Resources): String {
            val expirationDurationHours =
                TimeUnit.SECONDS.toHours(expirationInSeconds.toLong()).toInt()
            // The modulo keeps only the minutes beyond whole hours: 5400 seconds gives 1 hour and
            // 90 % 60 = 30 minutes.
            val expirationDurationMinutes =
                TimeUnit.SECONDS.toMinutes(expirationInSeconds.toLong()).toInt() % 60

            // With 5400 seconds both parts are positive, so the two-value template is used. With
            // 90 seconds, hours is 0 and minutes is 1, so the single-value template gets the
            // minutes text.
            return if (expirationDurationHours > 0) {
                val hoursString = res.getQuantityString(
                    R.plurals.sns_duration_hours_full,
                    expirationDurationHours,
                    expirationDurationHours
                )
                if (expirationDurationMinutes > 0) {
                    val minutesString = res.getQuantityString(
                        R.plurals.sns_duration_minutes_full,
                        expirationDurationMinutes,
                        expirationDurationMinutes
                    )
                    res.getString(
                        R.string.sns_favorites_blast_denied_body_multiple,
                        hoursString,
                        minutesString
                    )
                } else {
                    res.getString(R.string.sns_favorites_blast_denied_body_single, hoursString)
                }
            } else if (expirationDurationMinutes > 0) {
                val minutesString = res.getQuantityString(
                    R.plurals.sns_duration_minutes_full,
                    expirationDurationMinutes,
                    expirationDurationMinutes
                )
                res.getString(R.string.sns_favorites_blast_denied_body_single, minutesString)
            } else {
                // Reached when both parts are zero or below, for example 45 seconds, or any
                // negative input, since its hours and minutes are never positive.
                res.getString(
                    R.string.sns_favorites_blast_denied_body_single,
                    res.getString(R.string.sns_duration_less_than_minute)
                )
            }
        }

        @JvmStatic
        public fun showBlastDialog(dataEvent: LiveDataEvent<SnsFollowerBlast>, fragmentManager: FragmentManager, res: Resources) {
            val theBlastEvent = dataEvent.getContentIfNotHandled()
            if (theBlastEvent != null) {
                // Remove any blast dialog already shown before showing a new one
                FragmentContainers.dismissFragment(fragmentManager, "FollowerBlastDialogFragment")
                FragmentContainers.dismissFragment(fragmentManager, "FollowerBlastDeniedDialog")

                // The send flag chooses the dialog. When it is false, the expiration seconds are
                // formatted into the denial message.
                if (theBlastEvent.canSendFollowerBlast) {
                    FollowerBlastDialogFragment().show(fragmentManager, "FollowerBlastDialogFragment")
                } else {
                    val expirationDuration = getDurationText(theBlastEvent.expirationInSeconds, res)
                    SimpleDialogFragment.Builder()
                        .setTitleResId(R.string.sns_favorites_blast_denied_title)
                        .setMessage(expirationDuration)
                        .setPositiveButtonResId(R.string.btn_ok)
                        .show(fragmentManager, "FollowerBlastDeniedDialog")
                }
            }
        }

        @JvmStatic
        public fun showErrorDialog(error: Throwable?, fragmentManager: FragmentManager) {
            // Skips a null error. It also checks for an existing dialog under the same tag first,
            // so repeated errors don't stack copies.
            if (error != null && !FragmentContainers.hasFragment(fragmentManager, "FollowerBlastDialogFragment")) {
                FollowerBlastDialogFragment().show(fragmentManager, "FollowerBlastDialogFragment")
            }
        }
    }
}
