/*
 * Shows a brief message in an undimmed bottom sheet that closes itself after a delay. newInstance
 * stores the message and the duration in the arguments bundle. show dismisses any earlier snackbar
 * found under the class's simple-name tag and then shows the new one under that same tag.
 * onViewCreated reads the bundle, sets the text and schedules the dismissal on the view.
 */
package io.wondrous.sns.battles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.aa.swipe.R

import com.meetme.util.android.BundleBuilder

import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment

class BattlesSnackbarDialog : SnsBottomSheetDialogFragment() {

    /**
     * The runnable is kept in a field so that the exact instance posted in onViewCreated can be
     * removed in onDestroyView, which stops it from firing after the view is gone.
     */
    private val dismissRunnable = Runnable { dismiss() }

    override fun onDestroyView() {
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun getTheme() = R.style.Sns_Theme_BattlesPendingDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_snackbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        arguments?.run {
            val message = getString(ARG_MESSAGE)
            // The duration falls back to 5000 ms if it is missing, but newInstance always stores
            // one.
            val duration = getLong(ARG_DURATION, 5_000L)

            view.findViewById<TextView>(R.id.sns_battles_snackbar_message).text = message
            view.postDelayed(dismissRunnable, duration)
        }
    }

    companion object {
        private const val ARG_MESSAGE = "BattlesSnackbarDialog.ARG_MESSAGE"
        private const val ARG_DURATION = "BattlesSnackbarDialog.ARG_DURATION"

        @JvmStatic
        fun show(message: String, durationInMs: Long, manager: FragmentManager) {
            val dialog = newInstance(message, durationInMs)
            val previousSnackbar = manager.findFragmentByTag(BattlesSnackbarDialog::class.java.simpleName) as? BattlesSnackbarDialog
            // dismissAllowingStateLoss avoids an exception if the fragment manager has already
            // saved its state.
            previousSnackbar?.dismissAllowingStateLoss()
            dialog.show(manager, BattlesSnackbarDialog::class.java.simpleName)
        }

        @JvmStatic
        fun newInstance(message: String, durationInMs: Long): BattlesSnackbarDialog {
            val dialog = BattlesSnackbarDialog()
            dialog.arguments = BundleBuilder.newBuilder().run {
                putString(ARG_MESSAGE, message)
                putLong(ARG_DURATION, durationInMs)
                build()
            }
            return dialog
        }
    }
}
