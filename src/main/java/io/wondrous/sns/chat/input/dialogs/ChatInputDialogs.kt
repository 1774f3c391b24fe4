package io.wondrous.sns.chat.input.dialogs

import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import com.meetme.util.android.SimpleDialogFragment

/**
 * Dialogs of the chat input. The conversation's camera button opens [show]: the chat input has no
 * photo capture of its own (its callers pass no way back for a picked photo), so the user is told
 * the feature is unavailable.
 */
object ChatInputDialogs {

    private const val TAG = "ChatInputDialogs:dialog:featureUnavailable"

    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        SimpleDialogFragment.Builder()
            .setMessageResId(R.string.sns_feature_unavailable)
            .setPositiveButtonResId(R.string.btn_ok)
            .setThemeResId(R.style.SnsSimpleFragmentDialogStyle)
            .show(fragmentManager, TAG)
    }
}
