/*
 * Lays out the events tab as a column: a chip row on top, and below it a pull-to-refresh area
 * holding a spinner, a full-screen error, or a lazy list. The filter, metro and info sheets are
 * composed after the column, each gated by its own flag. The list shows the going events first,
 * then the filtered events, and ends with a footer that either asks for the next page or offers a
 * retry. Paging depends on the state's hasMore, isLoadingMore and loadMoreError flags, and the
 * screen holds no state of its own.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.events2.EventListItemModel
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.events.domain.EventFilter
import com.elvodex.events.ui.EventsListState
import com.elvodex.events.ui.EventsUiAction
import dispatch.ActionDispatcher

/**
 * The events tab: filter and metro chips with the info button, the events the member is going to, the events of the selected filter
 * (pull to refresh, load more at the end, retry on a failed page), and the filter, metro and info
 * sheets the state asks for. Every tap becomes an [EventsUiAction] sent to [stateDispatcher].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventsListScreen(
    state: EventsListState,
    stateDispatcher: ActionDispatcher,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The filter chip is always shown, labelled through labelRes for the selected filter.
            AssistChip(
                onClick = { stateDispatcher.dispatch(EventsUiAction.FilterChipTapped) },
                label = { Text(text = stringResource(state.selectedFilter.labelRes())) },
            )
            // The metro chip appears only when a metro is selected.
            state.selectedMetro?.let { metro ->
                AssistChip(
                    onClick = { stateDispatcher.dispatch(EventsUiAction.MetroChipTapped) },
                    label = { Text(text = metro.chipLabel()) },
                )
            }
            // The weighted empty Box takes up the leftover width, which pushes the info button to
            // the end of the row.
            Box(modifier = Modifier.weight(1f))
            IconButton(onClick = { stateDispatcher.dispatch(EventsUiAction.InfoIconClicked) }) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        }

        // isRefreshing drives the pull indicator, and releasing a pull sends Refresh.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { stateDispatcher.dispatch(EventsUiAction.Refresh) },
            modifier = Modifier.fillMaxSize(),
        ) {
            when {
                // isLoading wins over every other case, hiding any events already loaded.
                state.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

                // The full-screen error shows only when there are no events to display. If events
                // are already loaded, an error leaves the list in place.
                state.error != null && state.events.isEmpty() -> Column(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(text = state.error.orEmpty())
                    Button(onClick = { stateDispatcher.dispatch(EventsUiAction.LoadEvents) }) {
                        Text(text = stringResource(R.string.try_again))
                    }
                }

                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The events the member is going to come first, under their own heading.
                    if (state.interestedEvents.isNotEmpty()) {
                        // The fixed string keys here and on the footer must not equal any event
                        // key in the same list.
                        item(key = "going_title") {
                            Text(
                                text = stringResource(R.string.events_list_going_title),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.padding(horizontal = 16.dp),
                            )
                        }
                    }
                    // Prefixing the key with "going_" lets an event appear in both lists: for
                    // example, id 42 gets "going_42" here and the bare id below. Lazy lists reject
                    // duplicate keys, so ids must be unique within each list.
                    items(state.interestedEvents, key = { "going_${it.id}" }) { event ->
                        EventListItem(
                            event = event,
                            onClick = { stateDispatcher.dispatch(EventsUiAction.EventTapped(event.id)) },
                        )
                    }
                    // These rows are keyed by the bare id, so any id repeated inside state.events
                    // would duplicate a key.
                    items(state.events, key = { it.id }) { event ->
                        EventListItem(
                            event = event,
                            onClick = { stateDispatcher.dispatch(EventsUiAction.EventTapped(event.id)) },
                        )
                    }
                    // The last row asks for the next page, or offers a retry when that page failed.
                    if (state.hasMore || state.loadMoreError) {
                        item(key = "load_more") {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // A failed page takes precedence over hasMore, so the footer shows
                                // Retry rather than the spinner.
                                if (state.loadMoreError) {
                                    Button(onClick = { stateDispatcher.dispatch(EventsUiAction.RetryLoadMore) }) {
                                        Text(text = stringResource(R.string.try_again))
                                    }
                                } else {
                                    CircularProgressIndicator()
                                    // The footer is composed only once it scrolls into view. The
                                    // effect then fires on entry and again whenever events.size
                                    // changes while the footer stays composed. For example, with
                                    // 20 events it fires; a page that brings the total to 40
                                    // restarts it. A load that adds nothing leaves the size
                                    // unchanged, so it does not fire again. The isLoadingMore
                                    // check skips a second request while one is still running.
                                    LaunchedEffect(state.events.size) {
                                        if (!state.isLoadingMore) stateDispatcher.dispatch(EventsUiAction.LoadMoreEvents)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Each sheet is a sibling of the main column and depends only on its own flag.
    if (state.isFilterSheetVisible) {
        EventsFilterBottomSheet(
            selectedFilter = state.selectedFilter,
            onFilterSelected = { stateDispatcher.dispatch(EventsUiAction.FilterSelected(it)) },
            onDismiss = { stateDispatcher.dispatch(EventsUiAction.DismissFilter) },
        )
    }
    if (state.isMetroSheetVisible) {
        // Passing only the selected metro's id lets the sheet mark it; when no metro is selected,
        // the id is null.
        EventMetroBottomSheet(
            metros = state.metros,
            selectedMetroId = state.selectedMetro?.id,
            onMetroSelected = { stateDispatcher.dispatch(EventsUiAction.MetroSelected(it)) },
            onDismiss = { stateDispatcher.dispatch(EventsUiAction.DismissMetroSelector) },
        )
    }
    if (state.isEventsInfoSheetVisible) {
        EventsInfoBottomSheet(
            onDismiss = { stateDispatcher.dispatch(EventsUiAction.EventsInfoSheetDismissed) },
            eventsInfoHeader = { DefaultEventsInfoHeader() },
        )
    }
}

/** One event of the list: its image, date, title and place. */
@Composable
private fun EventListItem(
    event: EventListItemModel,
    onClick: () -> Unit,
) {
    // The whole card takes the tap, not just the image.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The image is cropped to 16:9. The clip comes after aspectRatio, so the rounded corners
        // fit the final size.
        AsyncImage(
            model = event.imageUrl,
            contentDescription = event.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(12.dp)),
        )
        // Joins three preformatted date fields with spaces and a middle dot.
        Text(text = "${event.dateMonth} ${event.dateDayOfMonth} · ${event.dateDayTime}")
        Text(text = event.title, fontWeight = FontWeight.Bold)
        Text(text = event.location)
    }
}

/**
 * The when lists every EventFilter value and has no else, so adding a new filter will not compile
 * until it is given a label here.
 */
private fun EventFilter.labelRes(): Int = when (this) {
    EventFilter.UPCOMING -> R.string.event_filter_upcoming
    EventFilter.PAST -> R.string.event_filter_past
}
