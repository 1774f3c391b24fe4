/*
 * Shows streamer level info in a bottom sheet that hosts a LevelsInfoFragment, created with the
 * streamer style attribute, inside the sheet's own layout container. The sheet height is a fixed
 * share of the screen height. That value is applied twice: as the content view's layout height in
 * onStart, and as the sheet's peek height once the dialog is shown, so the sheet opens at that
 * size.
 */
package io.wondrous.sns.levels.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R as MaterialR
import com.meetme.util.android.DisplayUtils
import com.meetme.util.android.FragmentTransactionBuilder
import com.aa.swipe.R
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import kotlin.jvm.JvmStatic

class StreamerLevelInfoBottomSheetDialogFragment : SnsBottomSheetDialogFragment() {

    /**
     * This is the fraction of screen height used by computePeekHeight. For example, a 2000 px
     * screen gives 1800 px.
     */
    private val heightRatio = 0.9f

    override fun onStart() {
        super.onStart()
        // This runs on every start. If no view exists yet, the null-safe chain skips the resize.
        view?.layoutParams?.height = computePeekHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentTransactionBuilder.from(childFragmentManager)
            .parent(this)
            .fragment(LevelsInfoFragment.newInstance(R.attr.snsStreamerLevelsInfoStyle))
            .into(R.id.level_streamer_info_fragment_container)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container can only be looked up once the dialog is shown, which is why the
        // peek height is set from the show listener. The !! throws if the Material sheet id is not
        // found.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            sheetBehavior.peekHeight = computePeekHeight()
        }
        return dialog
    }

    private fun computePeekHeight(): Int = (DisplayUtils.getScreenHeight() * heightRatio).toInt()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.sns_dialog_fragment_level_streamer_info, container, false)

    companion object {

        private val TAG = StreamerLevelInfoBottomSheetDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = StreamerLevelInfoBottomSheetDialogFragment()

        @JvmStatic
        fun showIn(fragment: Fragment) = with(fragment) {
            // Checks the given fragment's child fragment manager for an instance under TAG, so
            // repeated calls show at most one sheet there.
            if (childFragmentManager.findFragmentByTag(TAG) == null) {
                newInstance().show(childFragmentManager, TAG)
            }
        }
    }
}
