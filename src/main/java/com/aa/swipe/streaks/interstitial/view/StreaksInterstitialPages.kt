/*
 * Both layouts collect StreaksInterstitialViewModel's state with collectAsState, so they recompose
 * on each new state and draw nothing unless rewardSheetVisibility is true. Every button only
 * dispatches ClaimTapped or DeclineTapped. What a claim does (complete the intro, send
 * ClaimNiftReward, then dismiss) is decided in the view model.
 */
package com.aa.swipe.streaks.interstitial.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.streaks.interstitial.model.StreaksInterstitialAction
import com.aa.swipe.streaks.interstitial.viewmodel.StreaksInterstitialViewModel

/**
 * The reward sheet shown over the learning-mode deck: the reward's image, title and subtitle, its
 * accept button and, when the reward has decline copy, a decline button. Dismissing the sheet
 * declines.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LearningModeDrawer(viewModel: StreaksInterstitialViewModel) {
    val state by viewModel.state.collectAsState()
    val reward = state.reward
    // rewardSheetVisibility is nullable, so != true treats null and false alike as hidden. Deck
    // mode has no reward, so this drawer never draws there.
    if (state.rewardSheetVisibility != true || reward == null) return
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stop.
    ModalBottomSheet(
        onDismissRequest = { viewModel.dispatchAction(StreaksInterstitialAction.DeclineTapped) },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        dragHandle = RewardsPageComposableSingletons,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Image(painter = painterResource(state.rewardImageResId), contentDescription = null)
            Text(text = reward.title, textAlign = TextAlign.Center)
            Text(text = reward.subtitle, textAlign = TextAlign.Center)
            Button(
                onClick = { viewModel.dispatchAction(StreaksInterstitialAction.ClaimTapped) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A reward without its own accept copy falls back to the shared claim string.
                val acceptText = reward.acceptCtaText
                Text(text = acceptText ?: stringResource(R.string.claim_reward_text))
            }
            val declineText = reward.declineCtaText
            // Both must hold: the state flag, which the view model sets from this same copy, and
            // non-null copy. The local val lets the null check smart-cast.
            if (state.declineButtonVisibility == true && declineText != null) {
                TextButton(onClick = { viewModel.dispatchAction(StreaksInterstitialAction.DeclineTapped) }) {
                    Text(text = declineText)
                }
            }
        }
    }
}

/**
 * The daily streaks intro shown over the deck: the streaks image and the claim button.
 */
@Composable
internal fun DeckMode(viewModel: StreaksInterstitialViewModel) {
    val state by viewModel.state.collectAsState()
    // There is no reward check here, so the intro shows whenever the flag is true.
    if (state.rewardSheetVisibility != true) return
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        Image(painter = painterResource(state.rewardImageResId), contentDescription = null)
        Button(
            onClick = { viewModel.dispatchAction(StreaksInterstitialAction.ClaimTapped) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Always the shared claim string, since deck mode carries no reward copy.
            Text(text = stringResource(R.string.claim_reward_text), textAlign = TextAlign.Center)
        }
    }
}
