/*
 * Shows a title-less dialog for one battle and returns the user's choice to the caller through
 * setResult extras, dismissing itself afterwards. Cancel returns RESULT_CANCELED, and ending the
 * stream returns RESULT_OK with an end-stream flag. Leaving the battle asks BattlesSkipViewModel
 * to skip, and the dialog only closes once one of the three LiveData observed in onCreate fires.
 * Those outcomes are a forfeit flag with a skips toast, a skips-exceeded toast, or a generic error
 * toast. onCreate must inject the factory before anything touches viewModel, because the lazy
 * viewModels delegate reads the factory on first access.
 */
package io.wondrous.sns.battles.skip

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.BundleBuilder
import com.meetme.util.android.hasFragment
import com.meetme.util.android.setResult
import components.ComponentLocator
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.fragment.SnsDialogFragment
import javax.inject.Inject
import com.aa.swipe.R

class BattlesSkipDialog : SnsDialogFragment() {

    companion object {

        /**
         * Arguments key under which newInstance stores the battle id and onViewCreated reads it
         * back.
         */
        private const val ARG_BATTLE_ID = "BattlesForfeitDialog.ARG_BATTLE_ID"

        @JvmStatic
        fun isShowing(fragmentManager: FragmentManager) =
            fragmentManager.hasFragment(BattlesSkipDialog::class.java.simpleName)

        @JvmStatic
        @JvmName("showForBattle")
        fun show(fragmentManager: FragmentManager, battleId: String) {
            // Both the check and the show use the class simple name as the tag, so a second
            // request while one is attached is ignored.
            if (isShowing(fragmentManager)) {
                return
            }

            newInstance(battleId).apply {
                // Only the request code is recorded here, with a null target fragment.
                setTargetFragment(null, R.id.sns_request_skip_battle)
            }.show(fragmentManager, BattlesSkipDialog::class.java.simpleName)
        }

        @JvmStatic
        fun newInstance(battleId: String): BattlesSkipDialog = BattlesSkipDialog().apply {
            arguments = BundleBuilder.string(ARG_BATTLE_ID, battleId)
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazily created on first access, which needs factory to be injected already.
     */
    private val viewModel: BattlesSkipViewModel by viewModels { factory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The battle id must be in the arguments, which newInstance always supplies, and the
        // double bang throws if it is absent.
        viewModel.battleId = requireNotNull(arguments).getString(ARG_BATTLE_ID)!!

        view.findViewById<Button>(R.id.sns_forfeit_cancel_btn)!!.setOnClickListener {
            setResultAndFinish(Activity.RESULT_CANCELED, null)
        }
        view.findViewById<Button>(R.id.sns_forfeit_leave_battle_btn)!!.setOnClickListener {
            // Does not dismiss here; the result arrives later through the observers registered in
            // onCreate.
            viewModel.skipBattle()
        }
        view.findViewById<Button>(R.id.sns_forfeit_end_stream_btn)!!.setOnClickListener {
            // Ends the stream without any skip request to the repository.
            setResultAndFinish(Activity.RESULT_OK, Intent().putExtra("BattlesForfeitDialog.EXTRA_END_STREAM", true))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested right after the dialog is built, before any content is set on it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the observers below, since their first viewModel access builds it with
        // the injected factory.
        ComponentLocator.getComponent(requireContext()).inject(this)

        viewModel.skippedData.observe(this, Observer {
            // Null values are ignored, so only a real SkippedData closes the dialog.
            it?.let(::finishWithSkippedData)
        })

        // Any failure other than BattleSkipException lands here and finishes with RESULT_OK, a
        // toast and no forfeit flag.
        viewModel.errors.observe(this, Observer {
            // Generic error, just finish and show a toast.
            setResultAndFinish(Activity.RESULT_OK,
                    Intent().putExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE", getString(R.string.errors_generic_default_try_again)))
        })

        viewModel.remainingSkips.observe(this, Observer {
            // The value delivered is the daily maximum taken from BattleSkipException, which is
            // used as the format argument of the exceeded message.
            it?.let(::finishWithSkipsExceeded)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_battles_forfeit_dialog, container, false)
    }

    private fun setResultAndFinish(resultCode: Int, result: Intent?) {
        setResult(resultCode, result)
        dismiss()
    }

    /**
     * Chooses the toast text. An Unlimited result with TOP_GIFTER reason gets the top gifter text,
     * and any other reason gets the general unlimited text. A RemainingSkips result with count 3
     * formats that 3 into the remaining text.
     */
    private fun finishWithSkippedData(skips: SkippedData) {
        val message = when (skips) {
            is SkippedData.Unlimited -> when (skips.reason) {
                BattleSkipResponse.UnlimitedSkipsReason.TOP_GIFTER -> {
                    getString(R.string.sns_battles_forfeit_unlimited_skips_top_gifter)
                }
                else -> getString(R.string.sns_battles_forfeit_unlimited_skips)
            }
            is SkippedData.RemainingSkips -> {
                getString(R.string.sns_battles_forfeit_skips_remaining, skips.count)
            }
        }
        // The forfeit flag tells the caller the skip succeeded, alongside the toast text.
        setResultAndFinish(Activity.RESULT_OK,
                Intent().putExtra("BattlesForfeitDialog.EXTRA_FORFEIT", true)
                            .putExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE", message))
    }

    private fun finishWithSkipsExceeded(maxSkipsPerDay: Int) {
        // No forfeit flag is set, so the caller receives only the toast.
        setResultAndFinish(Activity.RESULT_OK,
                Intent().putExtra("BattlesForfeitDialog.EXTRA_TOAST_MESSAGE",
                        getString(R.string.sns_battles_forfeit_skips_exceeded, maxSkipsPerDay)))
    }
}
