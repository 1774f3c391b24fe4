/*
 * Shows the streamer level progress screen as a bottom sheet dialog sized to a share of the screen
 * height. The dialog inflates a layout with a container. On first creation it adds a
 * LevelStreamerProgressFragment for the current user into that container as a child fragment. The
 * same peek height is applied in two places: to the sheet's behavior when the dialog is shown, and
 * to the root view's layout height in onStart. The companion's show helpers add the dialog under a
 * fixed tag, and only when no fragment with that tag is already there.
 */
package io.wondrous.sns.levels.progress.streamer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aa.swipe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import kotlin.jvm.JvmStatic

class LevelStreamerProgressDialogFragment : SnsBottomSheetDialogFragment() {

    /**
     * This is the share of the screen height used for both the view height and the peek height;
     * for example, a 2000 px screen gives 1500 px.
     */
    val heightRatio = 0.75f

    fun getPeekHeight(): Int {
        return (DisplayUtils.getScreenHeight() * heightRatio)
            .toInt()
    }

    override fun onStart() {
        super.onStart()

        view?.layoutParams?.let {
            it.height = getPeekHeight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is skipped on restore because the child fragment manager re-creates the earlier
        // child, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransactionBuilder.from(childFragmentManager)
                .withParent(this)
                .withFragment(LevelStreamerProgressFragment.newInstance())
                .addTo(R.id.level_streamer_progress_fragment_container)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The non-null assertion throws if the dialog has no view with the bottom sheet id.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)

            behavior.peekHeight = getPeekHeight()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_dialog_fragment_level_streamer_progress, container, false)
    }

    companion object {
        private val TAG = LevelStreamerProgressDialogFragment::class.java.simpleName

        @JvmStatic
        fun create(): LevelStreamerProgressDialogFragment {
            return LevelStreamerProgressDialogFragment()
        }

        @JvmStatic
        fun show(fragment: Fragment) {
            // Repeated calls show at most one dialog under this tag, since an existing one is
            // found and the call does nothing.
            if (fragment.parentFragmentManager.findFragmentByTag(TAG) == null) {
                create().show(fragment.parentFragmentManager, TAG)
            }
        }

        @JvmStatic
        fun show(activity: FragmentActivity) {
            if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
                create().show(activity.supportFragmentManager, TAG)
            }
        }
    }
}
