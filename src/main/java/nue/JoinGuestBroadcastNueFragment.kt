/*
 * Shows a dialog that introduces joining a broadcast as a guest, and reports a tap on its join
 * button back to whoever opened it. newInstance stores the first name and gender in the arguments.
 * setRequestCode adds the request code to that same bundle, and show adds the dialog under a fixed
 * tag so dismiss can find it later. onCreateDialog reads the arguments to build the title and a
 * gender-specific message. The join button calls onJoinClicked, which hands RESULT_OK and an
 * intent carrying ACTION_GUEST_BROADCAST_CLICKED to the parent fragment, or sets them as the
 * activity result when there is no parent.
 */
package nue

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.aa.swipe.R
import io.wondrous.sns.android.app.SnsAlertDialogBuilder
import io.wondrous.sns.data.model.Gender

/**
 * The first-time explanation a viewer sees before asking to join a broadcast as a guest. Its join
 * button returns RESULT_OK with ACTION_GUEST_BROADCAST_CLICKED under the request code to the
 * fragment whose child manager showed it (or to the activity when there is none).
 * Written from its users (GuestNavigatorImpl, GuestNavigationFragment.onActivityResult).
 */
class JoinGuestBroadcastNueFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val firstName = args.getString(ARG_FIRST_NAME)
        // A missing gender, or any value other than MALE and FEMALE, falls through to the neutral
        // message.
        val message = when (args.getSerializable(ARG_GENDER) as Gender?) {
            Gender.MALE -> R.string.sns_join_guest_broadcast_nue_msg_male
            Gender.FEMALE -> R.string.sns_join_guest_broadcast_nue_msg_female
            else -> R.string.sns_join_guest_broadcast_nue_msg
        }
        // The first name is formatted into the title string; a null name becomes an empty string,
        // so the title never shows the text null.
        return SnsAlertDialogBuilder.createBuilder(requireContext())
            .setTitle(getString(R.string.sns_join_guest_broadcast_nue_title, firstName ?: ""))
            .setMessage(message)
            .setPositiveButton(R.string.sns_join_guest_broadcast_nue_btn) { _, _ -> onJoinClicked() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun onJoinClicked() {
        // If setRequestCode was never called, getInt returns 0 here.
        val requestCode = requireArguments().getInt(ARG_REQUEST_CODE)
        val data = Intent(ACTION_GUEST_BROADCAST_CLICKED)
        val parent = parentFragment
        if (parent != null) {
            parent.onActivityResult(requestCode, Activity.RESULT_OK, data)
        } else {
            // With no parent fragment, the result is only set on the activity; if the fragment is
            // already detached, activity is null and nothing is sent.
            activity?.setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * Returns this so it can chain after newInstance; requireArguments throws unless the arguments
     * exist, so call it only on an instance made by newInstance.
     */
    fun setRequestCode(requestCode: Int) = apply { requireArguments().putInt(ARG_REQUEST_CODE, requestCode) }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    companion object {
        const val ACTION_GUEST_BROADCAST_CLICKED = "io.wondrous.sns.ui.intent.action.ACTION_GUEST_BROADCAST_CLICKED"

        private val TAG = JoinGuestBroadcastNueFragment::class.java.simpleName
        private const val ARG_FIRST_NAME = "arg_first_name"
        private const val ARG_GENDER = "arg_gender"
        private const val ARG_REQUEST_CODE = "arg_request_code"

        @JvmStatic
        fun newInstance(firstName: String?, gender: Gender?) = JoinGuestBroadcastNueFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_FIRST_NAME, firstName)
                putSerializable(ARG_GENDER, gender)
            }
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? JoinGuestBroadcastNueFragment)?.dismissAllowingStateLoss()
        }
    }
}
