/*
 * Binds the match screen to GemMatchViewModel, hands it the user and gem flag from the intent,
 * then reacts only through handleCommand. Sending is a round trip across two view models.
 * GemMatchCommand.CheckModerationConsents makes MessageModerationViewModel load consents, which
 * may show MessageModerationFragment. Its Done command then either dispatches ProceedToSendMessage
 * back to GemMatchViewModel or closes the screen.
 */
package com.aa.swipe.spotlight.match.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.aa.swipe.R
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.databinding.SpotlightMatchMessageBinding
import com.aa.swipe.feedback.FeedbackPresenter
import com.aa.swipe.feedback.FeedbackSource
import com.aa.swipe.messagemoderation.model.MessageModerationCommand
import com.aa.swipe.messagemoderation.view.MessageModerationFragment
import com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.spotlight.match.model.GemMatchAction
import com.aa.swipe.spotlight.match.model.GemMatchCommand
import com.aa.swipe.spotlight.match.viewmodel.GemMatchViewModel
import com.app.swipe.main.AppPreferences
import app.featureflags.MatchScreenFeatureProvider
import app.notes.NoteManager
import javax.inject.Inject

/**
 * Match screen for a user met through stickers or the people-you-missed list: a gem match when
 * the user sent a note, a plain mutual match otherwise, with a message box to write first.
 */
class GemMatchActivity : GemMatchActivityBase() {

    /**
     * The extra keys are private, so createIntent is the only way to fill the extras that onCreate
     * reads.
     */
    companion object {
        private const val EXTRA_USER = "extraUser"
        private const val EXTRA_IS_GEM_MATCH = "extraIsGemMatch"

        fun createIntent(context: Context, user: User, isGemMatch: Boolean): Intent {
            return Intent(context, GemMatchActivity::class.java).apply {
                putExtra(EXTRA_USER, user)
                putExtra(EXTRA_IS_GEM_MATCH, isGemMatch)
            }
        }
    }

    override val TAG = "GemMatchActivity"

    @Inject
    lateinit var feedbackPresenter: FeedbackPresenter

    @Inject
    lateinit var userSettingsManager: UserSettingsManager

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var interactionsRepository: InteractionsRepository

    @Inject
    lateinit var notesHelper: NoteManager

    @Inject
    lateinit var matchScreenFeatureProvider: MatchScreenFeatureProvider

    private lateinit var binding: SpotlightMatchMessageBinding

    /**
     * Built from the injected lateinit fields on first access, which is in onCreate; touching it
     * before those fields are set throws UninitializedPropertyAccessException. After a
     * configuration change the stored instance is reused and this factory does not run again.
     */
    private val gemMatchViewModel: GemMatchViewModel by viewModels {
        viewModelFactory {
            initializer {
                GemMatchViewModel(
                    appPreferences,
                    interactionsRepository,
                    eventTrackingManager,
                    resources,
                    notesHelper,
                    matchScreenFeatureProvider,
                )
            }
        }
    }
    private val messageModerationViewModel: MessageModerationViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gem_match)
        // Lets observable values bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(gemMatchViewModel)
        // Without a user parcel nothing is loaded and the screen stays in Loading.
        val user = intent.getParcelableExtra<User>(EXTRA_USER)
        if (user != null) {
            // A missing flag reads as false, which shows a plain mutual match.
            gemMatchViewModel.loadUser(user, intent.getBooleanExtra(EXTRA_IS_GEM_MATCH, false))
        }
    }

    /**
     * Both view models are listed, and handleCommand has branches for the commands of each,
     * GemMatchCommand and MessageModerationCommand.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return listOf(gemMatchViewModel, messageModerationViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, with the MutualMatch source for gem and plain matches alike.
        feedbackPresenter.maybeShow(FeedbackSource.MutualMatch, this)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is GemMatchCommand.Exit -> finish()
            is GemMatchCommand.ShowError -> {
                // Every send failure the view model reports ends as this one long Toast; the
                // screen stays open.
                Toast.makeText(this, R.string.failed_to_send_message, Toast.LENGTH_LONG).show()
            }
            is GemMatchCommand.CheckModerationConsents -> {
                // The result comes back as MessageModerationCommand.Show or Done.
                messageModerationViewModel.loadConsents()
            }
            is MessageModerationCommand.Show -> {
                // This branch only shows the fragment and sends nothing by itself.
                MessageModerationFragment.show(supportFragmentManager)
            }
            is MessageModerationCommand.Done -> {
                // True continues the send in GemMatchViewModel; false closes the screen without
                // sending from here.
                if (command.shouldFinishHandling) {
                    gemMatchViewModel.dispatchAction(GemMatchAction.ProceedToSendMessage)
                } else {
                    finish()
                }
            }
        }
    }
}
