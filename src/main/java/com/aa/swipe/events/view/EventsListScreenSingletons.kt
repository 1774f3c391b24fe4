/*
 * Gathers composable lambdas for parts of the events list screen: a header chosen by whether there
 * are events, an empty-state header, a full-width progress box, an icon item and two load-more
 * items. Each val forwards to a function on a nested object. The scoped lambdas use with() so the
 * object's extension function runs on the receiver the caller supplies.
 */
package com.aa.swipe.events.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ColorToken
import com.aa.swipe.ui.compose.theme.applyBackground
import app.design.tokens.DesignTokens
import androidx.compose.foundation.layout.Box
import user.summary.boxModifier

object EventsListScreenSingletons {
    /**
     * hasEvents goes straight through to FilteredEventsHeaderTitle; the lambda adds no logic of
     * its own.
     */
    val switchContent: @Composable (Boolean) -> Unit = { hasEvents -> EventsListSwitchContent.switchContent(hasEvents) }

    val emptyContent: @Composable () -> Unit = { EventsListEmptyContent.emptyContent() }

    /**
     * The caller supplies the AnimatedVisibilityScope receiver, and with() brings the object's
     * extension into scope so progressContent runs on that same receiver.
     */
    val progressContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(EventsListProgressContent) {
            progressContent()
        }
    }

    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        with(EventsListSpacerItemContent) {
            spacerItemContent()
        }
    }

    val listItemContentFive: @Composable LazyItemScope.() -> Unit = {
        with(EventsListItemContentFive) {
            listItemContentFive()
        }
    }

    val listItemContentSix: @Composable LazyItemScope.() -> Unit = {
        with(EventsListItemContentSix) {
            listItemContentSix()
        }
    }

    object EventsListSwitchContent {
        @Composable
        fun switchContent(hasEvents: Boolean) {
            FilteredEventsHeaderTitle(hasEvents)
        }
    }

    object EventsListEmptyContent {
        @Composable
        fun emptyContent() {
            DefaultEventsInfoHeader()
        }
    }

    object EventsListProgressContent {
        @Composable
        fun AnimatedVisibilityScope.progressContent() {
            // The box fills the available width and is filled with the background color token;
            // boxModifier is appended last in the chain.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .applyBackground(fill = ColorToken(DesignTokens.Color.background.color))
                    .boxModifier(),
            )
        }
    }

    object EventsListSpacerItemContent {
        @Composable
        fun LazyItemScope.spacerItemContent() {
            // The 16 dp top padding separates the icon from whatever sits above it in the list.
            EventsEmptyStateIcon(
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }

    object EventsListItemContentFive {
        @Composable
        fun LazyItemScope.listItemContentFive() {
            // listItemContentFive and listItemContentSix both render LoadMoreIndicator, so the two
            // lambdas draw the same thing.
            LoadMoreIndicator()
        }
    }

    object EventsListItemContentSix {
        @Composable
        fun LazyItemScope.listItemContentSix() {
            LoadMoreIndicator()
        }
    }
}
