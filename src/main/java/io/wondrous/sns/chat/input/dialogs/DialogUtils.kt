package io.wondrous.sns.chat.input.dialogs

import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.meetme.util.android.SimpleDialogFragment

/**
 * The chat's shared dialogs (no file held it; written from BaseMiniProfileDialogFragment's calls).
 */
object DialogUtils {

    private const val TAG_TEMPORARILY_UNAVAILABLE = "sns.dialog.temporarilyUnavailable"

    /** Tells the user the feature is down for maintenance. */
    @JvmStatic
    fun showTemporarilyUnavailable(fragmentManager: FragmentManager) {
        SimpleDialogFragment.Builder()
            .setMessageResId(R.string.sns_bouncer_maintenance)
            .setPositiveButtonResId(R.string.ok)
            .show(fragmentManager, TAG_TEMPORARILY_UNAVAILABLE)
    }
}
