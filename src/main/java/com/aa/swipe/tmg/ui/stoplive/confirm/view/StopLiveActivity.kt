/*
 * Confirmation screen for stopping live streaming. It takes the terms-of-service hash from its
 * launch intent and hands it to a StopLiveViewModel bound to the layout. The view model then
 * drives the screen through commands: close, move on to feedback, show a load error, or show or
 * dismiss the StopLivePermanentlyDialog. That dialog shares this activity's view model, so both
 * screens act on one state.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveCommand
import com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel
import com.aa.swipe.tmg.ui.stoplive.feedback.view.StopLiveFeedbackActivity
import dagger.hilt.android.AndroidEntryPoint
import com.aa.swipe.databinding.ActivityStopLiveBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class StopLiveActivity : Hilt_StopLiveActivity() {

    private val TAG = "StopLiveActivity"

    private val viewModel: StopLiveViewModel by viewModels()

    /**
     * The layout is set as content on first access, which happens in onCreate right after
     * super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityStopLiveBinding>(this, R.layout.activity_stop_live)
    }

    companion object {
        /**
         * The extra key is written by createIntent and read back in onCreate, so the two must stay
         * in step.
         */
        private const val TERMS_HASH = "termsOfServiceHash"

        fun createIntent(context: Context, termsOfServiceHash: String): Intent {
            return Intent(context, StopLiveActivity::class.java).apply {
                putExtra(TERMS_HASH, termsOfServiceHash)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Null if the activity was started without createIntent; the value is passed to the view
        // model as it is.
        val termsOfServiceHash = intent.getStringExtra(TERMS_HASH)
        viewModel.updateTermsOfServiceHash(termsOfServiceHash)
    }

    override val tag = TAG

    /**
     * Each command emitted by the view model maps to one UI action here.
     */
    override fun handleCommand(command: MviCommand) {
        when (command) {
            is StopLiveCommand.ClosePage -> finish()
            is StopLiveCommand.GoToFeedback -> {
                startActivity(StopLiveFeedbackActivity.createIntent(this))
                // The confirmation screen is finished so that going back from feedback does not
                // return to it.
                finish()
            }
            is StopLiveCommand.ShowError -> showLoadFailedDialog()
            is StopLiveCommand.ShowPermanentlyDialog -> {
                // The tag check stops repeated ShowPermanentlyDialog commands from stacking
                // duplicate dialogs.
                if (supportFragmentManager.findFragmentByTag(StopLivePermanentlyDialog.FRAGMENT_STACK_TAG) == null) {
                    StopLivePermanentlyDialog().show(
                        supportFragmentManager,
                        StopLivePermanentlyDialog.FRAGMENT_STACK_TAG
                    )
                }
            }
            is StopLiveCommand.DismissPermanentlyDialog -> {
                // Does nothing when the dialog is not currently shown.
                supportFragmentManager.findFragmentByTag(StopLivePermanentlyDialog.FRAGMENT_STACK_TAG)?.let { fragment ->
                    (fragment as StopLivePermanentlyDialog).dismiss()
                }
            }
        }
    }

    private fun showLoadFailedDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.load_failed_message))
            .setTitle(R.string.load_failed_title)

        // Acknowledging the load failure closes the whole screen, not just the dialog.
        builder.setPositiveButton(R.string.generic_ok) { dialog, id ->
            finish()
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * This activity's only view model is exposed to the base class.
     */
    override fun getViewModels(): List<MviViewModel<*>> = listOf(viewModel)
}
