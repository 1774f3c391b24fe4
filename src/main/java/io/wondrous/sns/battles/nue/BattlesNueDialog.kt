/*
 * Shows an introductory battles dialog at most once for each stored preference. showIfFirstTime
 * reads the battles_nue_viewed flag, writes it as true and only then shows a new instance through
 * t2, tagged with the class's simple name. The dialog has no title and cannot be canceled by back
 * or by an outside touch. That leaves the okay button, which calls e2(), as the one exit this
 * class wires.
 */
package io.wondrous.sns.battles.nue

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.PreferenceUtils
import io.wondrous.sns.fragment.SnsDialogFragment
import kotlin.jvm.JvmStatic
import com.aa.swipe.R
import app.ui.res.ViewUtils

class BattlesNueDialog : SnsDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setOnClickListener(view.findViewById<Button>(R.id.sns_battle_nue_okay_btn)) {
            e2()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with the next line, this blocks both back-press and outside-touch dismissal.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background lets the layout's own shape show. The safe calls skip
        // this when no dialog exists.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.sns_battles_nue_dialog, container, false)
    }

    companion object {

        @JvmStatic
        fun showIfFirstTime(context: Context, fragmentManager: FragmentManager) {
            if (!PreferenceUtils.getBoolean(context, "battles_nue_viewed", false)) {
                // The flag is saved before the dialog is shown, so a repeated call cannot show a
                // second copy.
                PreferenceUtils.putBoolean(context, "battles_nue_viewed", true)
                newInstance().t2(fragmentManager, BattlesNueDialog::class.java.simpleName)
            }
        }

        @JvmStatic
        fun newInstance() = BattlesNueDialog()
    }
}
