/*
 * Reads the member and message origin from the launch intent, hands them to SendNoteViewModel and
 * draws the screen in Compose from the view model's state and message flows. The text field writes
 * into viewModel.message, and the buttons only dispatch actions, so the view model decides whether
 * and what to send. Its answers come back as commands, and each exit command finishes the
 * activity.
 */
package com.aa.swipe.spotlight.sendnote.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.interactions.model.MessageOriginType
import com.aa.swipe.spotlight.sendnote.model.SendNoteAction
import com.aa.swipe.spotlight.sendnote.model.SendNoteCommand
import com.aa.swipe.spotlight.sendnote.model.SendNoteState
import com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel
import viewmodel.lazy.LazyViewModelDelegate

/**
 * Screen for writing a note to one member: their name, a text field and a send button. No file
 * held it; written from its callers (SingleUserActivity, SendNoteActivityHiltBase, SendNoteInjector)
 * and SendNoteViewModel.
 */
class SendNoteActivity : SendNoteActivityHiltBase() {
    override val TAG: String = "SendNoteActivity"

    private val viewModel: SendNoteViewModel by
        LazyViewModelDelegate(TAG, viewModels<SendNoteViewModel>())

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = intent.getParcelableExtra<User>(EXTRA_USER)
        // as? turns a missing or wrongly typed extra into null, which then falls back to Swiper.
        val origin = intent.getSerializableExtra(EXTRA_ORIGIN) as? MessageOriginType ?: MessageOriginType.Swiper
        // Without a user there is no one to send the note to.
        if (user == null) {
            finish()
            // Returning here skips loadUser and setContent, so nothing is drawn before the
            // activity closes.
            return
        }
        viewModel.loadUser(user, origin)
        setContent {
            // collectAsState recomposes the content on each new state or message value.
            val state by viewModel.state.collectAsState()
            val message by viewModel.message.collectAsState()
            Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                TextButton(onClick = { viewModel.dispatchAction(SendNoteAction.ExitClicked) }) {
                    Text(text = stringResource(R.string.cancel))
                }
                // Only UserLoaded carries a name; in Default this line shows empty text.
                Text(text = (state as? SendNoteState.UserLoaded)?.name ?: "")
                Spacer(modifier = Modifier.height(16.dp))
                // The field shows only what viewModel.message holds, and each edit writes the new
                // text back there, so the view model owns the draft.
                TextField(
                    value = message,
                    onValueChange = { viewModel.message.value = it },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The text is not passed with CTAClicked; the view model reads it from message.
                Button(
                    onClick = { viewModel.dispatchAction(SendNoteAction.CTAClicked) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(R.string.send_note_send))
                }
            }
        }
    }

    /**
     * State is read in Compose through viewModel.state, so nothing is done here.
     */
    override fun handleState(state: MviState) = Unit

    override fun handleCommand(command: MviCommand) {
        when (command) {
            // All three exits finish alike; StartSuccessAnimation and any other command fall to
            // else and are ignored.
            SendNoteCommand.Exit, SendNoteCommand.ExitOnSuccess, SendNoteCommand.ExitOnError -> finish()
            else -> Unit
        }
    }

    /**
     * The keys are private, so createIntent is the only way to set the extras; the origin is read
     * back with getSerializableExtra.
     */
    companion object {
        private const val EXTRA_USER = "EXTRA_USER"
        private const val EXTRA_ORIGIN = "EXTRA_ORIGIN"

        fun createIntent(
            context: Context,
            user: User,
            origin: MessageOriginType,
        ): Intent = Intent(context, SendNoteActivity::class.java)
            .putExtra(EXTRA_USER, user)
            .putExtra(EXTRA_ORIGIN, origin)
    }
}
