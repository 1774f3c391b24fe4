/*
 * Shows a maintenance notice as a bottom sheet with a single button. onCreateView inflates the
 * layout, onViewCreated finds the button and sends its clicks to e2(), getTheme supplies the
 * bottom-sheet style, and onCreateDialog makes the sheet open fully expanded. Instances come from
 * newInstance, which takes no arguments.
 */
package io.wondrous.sns.battles.maintenance

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import com.aa.swipe.R
import app.ui.res.ViewUtils
import com.google.android.material.R as MaterialR

class BattlesMaintenanceFragment : SnsBottomSheetDialogFragment() {

    private lateinit var button: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button = view.findViewById(R.id.buttonMaintenance)
        ViewUtils.setOnClickListener(button, View.OnClickListener { e2() })
    }

    override fun getTheme(): Int {
        return R.style.Theme_Sns_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The expansion runs inside the show listener, so it is applied every time the dialog is
        // shown. The !! on the sheet container throws if the Material design_bottom_sheet view is
        // not found in the dialog.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_maintenance_dialog, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance() = BattlesMaintenanceFragment()
    }
}
