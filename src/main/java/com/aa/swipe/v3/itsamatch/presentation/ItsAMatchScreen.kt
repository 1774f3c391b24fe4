/*
 * Renders the match screen from ItsAMatchState and turns every tap into an ItsAMatchAction on the
 * dispatcher. Only the typed message lives here, in saveable local state, and it leaves only as
 * the text of SendMessage. Loading, sending, whether a message already exists and the error dialog
 * all come from the state.
 */
package com.aa.swipe.v3.itsamatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchAction
import com.aa.swipe.v3.itsamatch.domain.ItsAMatchState
import com.aa.swipe.v3.itsamatch.presentation.components.Carousel
import com.aa.swipe.v3.itsamatch.presentation.components.Hero
import com.aa.swipe.v3.itsamatch.presentation.components.HeroScopeHolder
import com.aa.swipe.v3.itsamatch.presentation.components.PhotosScope
import dispatch.ActionDispatcher

// Keeps the typed text clear of the end of the field, as on the discovery match screen.
internal val MessageInputTextEndPadding = 48.dp

/**
 * The match screen: a spinner while loading, then both photos, the matched name, the carousel of
 * what the two share and, unless a message was already sent, a message field with its send
 * button. Every user action goes to [dispatcher].
 */
@Composable
fun ItsAMatchRoute(
    state: ItsAMatchState,
    dispatcher: ActionDispatcher,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // While loading, the spinner replaces the whole content, including the message field.
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            // Saveable, so the draft survives recreation. It lives inside this branch, though, so
            // a return to loading drops it and the field starts empty again.
            var message by rememberSaveable { mutableStateOf("") }
            // Scroll comes before padding, so the 16dp inset scrolls with the content, and the
            // items sit 16dp apart.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The photos and the name are each drawn only when the state has them.
                state.matchPhotosModel?.let { photos ->
                    with(PhotosScope) { Hero(photos) }
                }
                state.matchedUsername?.let { name -> Text(text = name) }
                with(HeroScopeHolder) {
                    // Each analytics type the carousel hands to this callback becomes a
                    // CarouselItemSeen action.
                    Carousel(state.carouselItems) { analyticsType ->
                        dispatcher.dispatch(ItsAMatchAction.CarouselItemSeen(analyticsType))
                    }
                }
                // Once hasMessage is set, the field and send button go away, and only the
                // keep-swiping button is left.
                if (!state.hasMessage) {
                    // The trailing icon is an empty 48dp spacer that keeps room free at the end of
                    // the field.
                    TextField(
                        value = message,
                        onValueChange = { message = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = { Text(text = stringResource(id = R.string.message_sayings_1)) },
                        trailingIcon = { Spacer(modifier = Modifier.width(MessageInputTextEndPadding)) },
                    )
                    // Send is off while a send is running or the text is blank; for example, three
                    // spaces keep it disabled. The text is sent untrimmed, and the field is not
                    // cleared here.
                    Button(
                        onClick = { dispatcher.dispatch(ItsAMatchAction.SendMessage(message)) },
                        enabled = !state.isSending && message.isNotBlank(),
                    ) {
                        Text(text = stringResource(id = R.string.CTA_send))
                    }
                }
                // Keep swiping dispatches Close.
                TextButton(onClick = { dispatcher.dispatch(ItsAMatchAction.Close) }) {
                    Text(text = stringResource(id = R.string.keep_swiping))
                }
            }
        }
        // Drawn outside the loading check, so the dialog can also show over the spinner. A tap
        // outside and OK both send DismissErrorDialog, and the dialog stays until the state clears
        // errorDialogVisible.
        if (state.errorDialogVisible) {
            AlertDialog(
                onDismissRequest = { dispatcher.dispatch(ItsAMatchAction.DismissErrorDialog) },
                confirmButton = {
                    TextButton(onClick = { dispatcher.dispatch(ItsAMatchAction.DismissErrorDialog) }) {
                        Text(text = stringResource(id = android.R.string.ok))
                    }
                },
                text = { Text(text = stringResource(id = R.string.generic_error_message)) },
            )
        }
    }
}
