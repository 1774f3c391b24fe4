/*
 * Inflates the battles info layout into a dialog that has no title bar. Once the view exists, it
 * passes the okay button and a callback that runs e2() to f_2.E.
 */
package io.wondrous.sns.battles.start

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.aa.swipe.R
import io.wondrous.sns.fragment.SnsDialogFragment
import s6.f_2

class BattlesInfoDialog : SnsDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_info_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        f_2.E(view.findViewById<Button>(R.id.sns_battle_info_okay_btn)) { e2() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature has to be called before the dialog gets its content view.
            // Applying it to the dialog that super has just built satisfies that order.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }
}
