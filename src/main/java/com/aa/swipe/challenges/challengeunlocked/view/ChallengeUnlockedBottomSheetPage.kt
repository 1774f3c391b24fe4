/*
 * Splits the challenge-unlocked drawer into a page bound to the view model and a stateless sheet
 * that only draws content and reports taps through two lambdas. Each new state recomposes the
 * page, taps go back into the view model as actions, and the view model's reply (a dialog,
 * navigation or dismissal) comes out through onCommand. The page therefore never navigates or
 * dismisses on its own; the host that passes onCommand does.
 */
package com.aa.swipe.challenges.challengeunlocked.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedAction
import com.aa.swipe.challenges.challengeunlocked.model.ChallengeUnlockedState
import com.aa.swipe.challenges.challengeunlocked.viewmodel.ChallengeUnlockedViewModel
import com.aa.swipe.mvi.vm.MviCommand
import com.elvodex.mvi.view.RegisterViewModel

/**
 * The challenge-unlocked drawer bound to its view model: a spinner while the challenge starts, then
 * the sheet. Close dispatches NoThanksTapped, the button CtaYesTapped; commands go to onCommand.
 */
@Composable
fun ChallengeUnlockedBottomSheetPage(viewModel: ChallengeUnlockedViewModel, onCommand: (MviCommand) -> Unit) {
    // RegisterViewModel runs the block again for each new state and hands onCommand through, so
    // one-shot commands reach the host rather than being handled here.
    viewModel.RegisterViewModel(onCommand = onCommand) { state ->
        if (state.value is ChallengeUnlockedState.Loading) {
            // A fixed 200dp box gives the drawer height while loading instead of shrinking to the
            // spinner's size.
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // Any state other than Loading draws the sheet; of the two states shown, that means
            // Loaded. The texts are string resources, so they follow the device locale.
            ChallengeUnlockedBottomSheet(
                onDismiss = { viewModel.dispatchAction(ChallengeUnlockedAction.NoThanksTapped) },
                onConfirm = { viewModel.dispatchAction(ChallengeUnlockedAction.CtaYesTapped) },
                buttonText = stringResource(R.string.challenge_unlocked_button),
                headerText = stringResource(R.string.challenge_unlocked_header),
                bodyText = stringResource(R.string.challenge_unlocked_body),
                showCloseButton = true,
                fixedHeight = false,
            )
        }
    }
}

/**
 * The drawer content: optional close button, header, body and the confirm button. fixedHeight
 * gives the sheet a set height instead of wrapping its content.
 */
@Composable
fun ChallengeUnlockedBottomSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    buttonText: String,
    headerText: String,
    bodyText: String,
    showCloseButton: Boolean,
    fixedHeight: Boolean,
) {
    // With fixedHeight true the sheet is 320dp tall however long its text; otherwise it wraps the
    // column's content.
    val sheetModifier = if (fixedHeight) Modifier.fillMaxWidth().height(320.dp) else Modifier.fillMaxWidth()
    Column(
        modifier = sheetModifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // When false, no close button is drawn, so nothing on the sheet invokes onDismiss.
        if (showCloseButton) {
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(text = headerText, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Text(text = bodyText, textAlign = TextAlign.Center)
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
            Text(text = buttonText)
        }
    }
}
