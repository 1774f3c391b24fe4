/*
 * Shows a bottom-sheet dialog that hosts the viewer level-progress fragment and sizes it to three
 * quarters of the screen height. The two companion show helpers look up the dialog tag in the
 * given fragment manager and only show a new instance when none is found, so repeated calls do not
 * stack dialogs. The nested progress fragment is added once in onViewCreated into a container of
 * the inflated layout. The height is applied in two places: the show listener sets the sheet
 * behavior's peek height, and onStart sets the root view's layout height to the same value.
 */
package io.wondrous.sns.levels.progress.viewer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.FragmentTransactionBuilder
import com.aa.swipe.R
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment

class LevelViewerProgressDialogFragment : SnsBottomSheetDialogFragment() {

    companion object {
        /**
         * Used both to show the dialog and to detect an existing instance, so every show path must
         * use this same tag.
         */
        val TAG = LevelViewerProgressDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = LevelViewerProgressDialogFragment()

        @JvmStatic
        fun showInFragment(fragment: Fragment) {

            // Uses the caller's parent fragment manager, so the duplicate check and the show both
            // happen beside the calling fragment rather than inside it.
            val alreadyAdded = fragment.parentFragmentManager.findFragmentByTag(TAG)
            if (alreadyAdded == null) {
                LevelViewerProgressDialogFragment.newInstance().apply {
                    show(fragment.parentFragmentManager, TAG)
                }
            }
        }

        @JvmStatic
        fun showInActivity(activity: FragmentActivity) {

            val alreadyAdded = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (alreadyAdded == null) {
                LevelViewerProgressDialogFragment.newInstance().apply {
                    show(activity.supportFragmentManager, TAG)
                }
            }
        }

    }

    /**
     * Example: on a screen 2000 pixels tall, peekHeight is 2000 × 0.75 = 1500 pixels.
     */
    private val heightRatio: Float = 0.75f

    // Sheet height as a fraction of the screen height
    private val peekHeight: Int
        get() = (DisplayUtils.screenHeight() * heightRatio).toInt()

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts; the safe calls skip sizing while there is no view.
        view?.layoutParams?.height = peekHeight
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On recreation the child fragment manager restores the nested fragment itself, so adding
        // it again would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransactionBuilder
                .of(childFragmentManager)
                .setOwner(this)
                .add(LevelViewerProgressFragment.newInstance())
                .into(R.id.level_viewer_progress_fragment_container)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet view is looked up only once the dialog is shown, so the peek height is set
            // in the show listener; the cast expects the base class to build a BottomSheetDialog.
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                BottomSheetBehavior.from(bottomSheet!!).apply {
                    peekHeight = this@LevelViewerProgressDialogFragment.peekHeight
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_dialog_fragment_level_viewer_progress, container, false)

}
