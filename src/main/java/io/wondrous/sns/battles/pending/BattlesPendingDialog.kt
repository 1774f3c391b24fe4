/*
 * Shows a bottom sheet while a battle waits for an opponent, and reports how the wait ended.
 * onCreate sets the status from EXTRA_IS_INSTANT, and onViewCreated picks the message for that
 * status and wires the cancel button. Every dismissal passes through onDismiss, which hands the
 * status back through FragmentUtils.setResult. Callers end the wait with setBattlePendingStatus or
 * showRejectedMessage, or let the should_auto_dismiss argument close the sheet after two seconds.
 */
package io.wondrous.sns.battles.pending

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.FragmentUtils
import components.ComponentLocator
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.fragment.SnsBottomSheetDialogFragment
import io.wondrous.sns.util.AnimatedEllipseTextView
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import com.aa.swipe.R
import app.ui.res.ViewUtils

class BattlesPendingDialog : SnsBottomSheetDialogFragment() {

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    private lateinit var cancelButton: Button
    internal lateinit var pendingBattleMessage: AnimatedEllipseTextView
    private lateinit var rejectedChallengeMessage: TextView

    // 1 = finding an opponent, 2 = waiting for an opponent, 3 = canceled or rejected
    private var battlePendingStatus: Int = 0

    /**
     * The status is stored right before dismissing, so onDismiss reports this value. For example,
     * passing 2 yields RESULT_OK with BATTLE_PENDING_STATUS 2.
     */
    fun setBattlePendingStatus(battlePendingStatus: Int) {
        this.battlePendingStatus = battlePendingStatus
        dismiss()
    }

    /**
     * This needs onViewCreated to have run, because the lateinit views throw otherwise. After one
     * second the status becomes 3, so the result is RESULT_CANCELED.
     */
    fun showRejectedMessage() {
        pendingBattleMessage.visibility = View.INVISIBLE
        rejectedChallengeMessage.visibility = View.VISIBLE
        view?.postDelayed(Runnable { setBattlePendingStatus(3) }, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the dim flag leaves the screen behind the sheet undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        cancelButton = view.findViewById<Button>(R.id.sns_battles_pending_cancel_button)!!
        pendingBattleMessage = view.findViewById<AnimatedEllipseTextView>(R.id.sns_battles_pending_message)!!
        rejectedChallengeMessage = view.findViewById<TextView>(R.id.sns_battles_challenge_rejected_message)!!
        ViewUtils.setOnClickListener(cancelButton) {
            if (appSpecifics.isDebugEnabled) {
                Log.i(TAG, "Pending Battle Canceled")
            }
            // The status is set before dismissing so that onDismiss reports a cancel.
            battlePendingStatus = 3
            dialog?.dismiss()
        }
        // Only status 1 gets the finding-opponent text; any other status gets the waiting text.
        pendingBattleMessage.setPrecedingText(if (battlePendingStatus == 1) {
            getString(R.string.sns_battles_pending_dialog_finding_opponent)
        } else {
            getString(R.string.sns_battles_pending_dialog_waiting_opponent)
        })
        pendingBattleMessage.startAnimation()

        arguments?.let {
            // Auto-dismiss leaves the status unchanged, so an instant battle closes with RESULT_OK
            // and status 1.
            if (it.getBoolean("should_auto_dismiss")) {
                view.postDelayed(Runnable { dismiss() }, 2000)
            }
        }

    }

    override fun getTheme(): Int {
        return R.style.Sns_Theme_BattlesPendingDialogStyle
    }

    override fun onDismiss(dialog: DialogInterface) {
        val intent = Intent()
        intent.putExtra("BATTLE_PENDING_STATUS", battlePendingStatus)
        // Status 3 maps to RESULT_CANCELED and any other value maps to RESULT_OK. The status
        // itself is always put in the intent extra.
        FragmentUtils.setResult(this, if (battlePendingStatus == 3) Activity.RESULT_CANCELED else Activity.RESULT_OK, intent)
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentLocator.getComponent(requireContext()).inject(this)
        val args = arguments
        // Missing arguments or a false flag give 2, and a true flag gives 1. This runs on each
        // creation, so a recreated fragment starts again from its arguments rather than from any
        // status set earlier.
        battlePendingStatus = if (args == null || !args.getBoolean("EXTRA_IS_INSTANT")) 2 else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_pending_dialog, container, false)
    }

    companion object {

        /**
         * This tag labels the debug log written when the user cancels.
         */
        val TAG = BattlesPendingDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(isInstantBattle: Boolean, shouldAutoDismiss: Boolean): BattlesPendingDialog {
            return BattlesPendingDialog().apply {
                setArguments(
                    BundleBuilder.newBuilder()
                        .putBoolean("EXTRA_IS_INSTANT", isInstantBattle)
                        .putBoolean("should_auto_dismiss", shouldAutoDismiss)
                        .build()
                )
            }
        }
    }
}
