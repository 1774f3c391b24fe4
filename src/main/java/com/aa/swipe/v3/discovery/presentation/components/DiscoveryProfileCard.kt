package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import discovery.deck.DeckItem
import discovery.deck.DiscoveryScreenState
import dispatch.ActionDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * One deck profile as a scrolling card: the member's name, then their photos, with pass and like
 * below unless the action bar is hidden (rewind stays with the screen's own button), and a report link at the end. No file held it; written
 * from its callers (DiscoveryScreen's DiscoveryContent). A deck item that is not a member's
 * profile has no name or photos here, only the decisions.
 */
@Composable
fun DiscoveryProfileCard(
    profile: DeckItem,
    state: DiscoveryScreenState,
    dispatcher: ActionDispatcher,
    contentPadding: PaddingValues,
    listState: LazyListState = rememberLazyListState(),
    coroutineScope: CoroutineScope,
    isTooltipVisible: Boolean = false,
    onDismissTooltip: () -> Unit = {},
    onRewind: () -> Unit = {},
    onReport: (String) -> Unit = {},
    onOpen: () -> Unit = {},
    onClose: () -> Unit = {},
    isActionBarHidden: Boolean = false,
) {
    // The card counts as open while it is on screen.
    DisposableEffect(profile.id) {
        onOpen()
        onDispose { onClose() }
    }
    LazyColumn(state = listState, contentPadding = contentPadding) {
        val member = profile as? GenericProfile
        item {
            Text(text = member?.username ?: "", modifier = Modifier.padding(16.dp))
        }
        items(member?.items.orEmpty().filterIsInstance<GenericPhotoItem>(), key = { it.key }) { photo ->
            AsyncImage(
                model = photo.profilePhotoData.photoUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        if (!isActionBarHidden) {
            item {
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    TextButton(onClick = {
                        // An open tooltip is closed before the decision is sent.
                        if (isTooltipVisible) onDismissTooltip()
                        dispatcher.dispatch(DiscoveryAction.OnSwipeLeft(profile))
                    }) { Text(text = stringResource(R.string.pass)) }
                    TextButton(onClick = {
                        if (isTooltipVisible) onDismissTooltip()
                        dispatcher.dispatch(DiscoveryAction.OnSwipeRight(profile))
                    }) { Text(text = stringResource(R.string.like)) }
                }
            }
        }
        item {
            TextButton(onClick = { onReport(profile.id) }) { Text(text = stringResource(R.string.report)) }
        }
    }
}
