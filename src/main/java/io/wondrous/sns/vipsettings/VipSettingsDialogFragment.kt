/*
 * Shows the VIP settings screen in a bottom-sheet dialog. Callers use show, showInFragment or
 * showInActivity, which skip showing when a fragment tagged TAG already exists in the chosen
 * manager. newInstance packs the broadcast id and badge settings into arguments. When the view is
 * created, the dialog inflates a container layout and, on first creation only, adds
 * VipSettingsFragment built from those same arguments. The dialog also forces the sheet fully
 * expanded each time it is shown.
 */
package io.wondrous.sns.vipsettings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import com.aa.swipe.R

class VipSettingsDialogFragment : SnsBottomSheetDialogFragment() {

    companion object {
        /**
         * Serves as both the transaction tag and the lookup key for the duplicate check, so the
         * two must stay identical.
         */
        val TAG = VipSettingsDialogFragment::class.java.simpleName
        /**
         * Internal so the VipSettings module can read the same keys.
         */
        internal const val ARG_BROADCAST_ID = "VipSettingsDialogFragment.ARG_BROADCAST_ID"
        internal const val ARG_VIP_SETTINGS = "VipSettingsDialogFragment.ARG_VIP_SETTINGS"

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            broadcastId: String?,
            vipBadgeSettings: SnsVipBadgeSettings?
        ) {
            // Delegates to showInActivity, so it gets the same duplicate guard.
            showInActivity(activity, broadcastId, vipBadgeSettings)
        }

        @JvmStatic
        fun newInstance(
            broadcastId: String?,
            vipBadgeSettings: SnsVipBadgeSettings?
        ): VipSettingsDialogFragment {
            return VipSettingsDialogFragment().apply {
                // Null values are stored as null entries, and readers get null back for them.
                arguments = bundleOf(
                    ARG_VIP_SETTINGS to vipBadgeSettings,
                    ARG_BROADCAST_ID to broadcastId
                )
            }
        }

        @JvmStatic
        fun showInFragment(
            fragment: Fragment,
            broadcastId: String?,
            vipBadgeSettings: SnsVipBadgeSettings? = null
        ) {
            // Prevents a second sheet from stacking on one already tracked under TAG in the child
            // manager.
            if (fragment.childFragmentManager.findFragmentByTag(TAG) == null) {
                VipSettingsDialogFragment.newInstance(
                    broadcastId,
                    vipBadgeSettings
                ).show(fragment.childFragmentManager, TAG)
            }
        }

        @JvmStatic
        fun showInActivity(
            activity: FragmentActivity,
            broadcastId: String?,
            vipBadgeSettings: SnsVipBadgeSettings?
        ) {
            if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
                VipSettingsDialogFragment.newInstance(
                    broadcastId,
                    vipBadgeSettings
                ).show(activity.supportFragmentManager, TAG)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are null, both values fall back to null.
        val broadcastId = arguments?.getString(
            ARG_BROADCAST_ID, null
        )
        val vipSettings = arguments?.getParcelable<SnsVipBadgeSettings>(ARG_VIP_SETTINGS)
        // On recreation the fragment manager restores the child fragment itself, so adding it
        // again would put a duplicate into the container.
        if (savedInstanceState == null) {
            FragmentTransactionBuilder.from(context)
                .forFragment(this)
                .add(
                    VipSettingsFragment.newInstance(broadcastId, vipSettings)
                )
                .into(R.id.sns_vip_settings_fragment_container)
        }
    }

    override fun getTheme(): Int = R.style.Theme_Sns_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the bottom sheet fully expanded once it is shown
        dialog.setOnShowListener { di ->
            val sheet = (di as BottomSheetDialog).findViewById<View>(MaterialR.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(sheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This layout must contain sns_vip_settings_fragment_container, the target of the child
        // transaction in onViewCreated.
        return inflater.inflate(R.layout.sns_vip_settings_dialog, container, false)
    }
}
