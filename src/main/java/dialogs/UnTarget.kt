package dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.android.app.SnsAlertDialogBuilder

/**
 * A title and message with OK and Cancel. OK sends [RESULT_CONFIRMED] with the request code to the
 * fragment it was shown from (its onActivityResult, and as a fragment result under the request code on its child
 * manager, "resultExtras" holding the result); Cancel or back sends nothing.
 * Written from its users (ScheduledShowsFragment and StreamHistoryFragment, the broadcast
 * permissions explanation; they read resultCode == 1) and SnsLiveComponent.inject(UnTarget).
 */
class UnTarget : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return SnsAlertDialogBuilder.createBuilder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setMessage(args.getCharSequence(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                FragmentUtils.setResult(this, RESULT_CONFIRMED, null)
                // FollowersFragment and ScheduledShowsFragment listen under the request code on their child manager
                targetFragment?.childFragmentManager?.setFragmentResult(targetRequestCode.toString(), bundleOf("resultExtras" to RESULT_CONFIRMED))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    class Builder {
        private var requestCode = 0
        @StringRes
        private var title = 0
        private var message: CharSequence? = null

        fun setRequestCode(requestCode: Int) = apply { this.requestCode = requestCode }

        fun setTitle(@StringRes title: Int) = apply { this.title = title }

        fun setMessage(message: CharSequence?) = apply { this.message = message }

        /** Shows the dialog beside [fragment], which gets the result under the request code. */
        fun show(fragment: Fragment): UnTarget {
            return UnTarget().also {
                it.arguments = Bundle().apply {
                    putInt(ARG_TITLE, title)
                    putCharSequence(ARG_MESSAGE, message)
                }
                it.setTargetFragment(fragment, requestCode)
                it.show(fragment.parentFragmentManager, TAG)
            }
        }
    }

    companion object {
        /** The result code OK sends (Activity.RESULT_FIRST_USER, the 1 the callers check). */
        const val RESULT_CONFIRMED = Activity.RESULT_FIRST_USER

        private val TAG = UnTarget::class.java.simpleName
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun builder() = Builder()
    }
}
