package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

/**
 * Composable lambdas used by the onboarding scaffold: an empty body,
 * an [OnboardingAppBar] with a fixed progress value, and a sample
 * scrollable list of numbered items.
 */
internal object OnboardingScaffoldComposables {

    /** Renders nothing. */
    val emptyContent: @Composable () -> Unit = {
        OnboardingScaffoldEmptyContent.render()
    }

    /** Sample scrolling body; the given padding values are not applied. */
    private val scrollingContent: @Composable (PaddingValues) -> Unit = {
        OnboardingScaffoldLazyColumn.render(it)
    }

    /** Renders the list item at the given index. */
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
        OnboardingScaffoldItem.render(this, it)
    }

    /** Body of [itemContent]: a padded "Item <index>" text. */
    object OnboardingScaffoldItem {
        /**
         * The scope parameter is not read, so each row is only a padded text.
         */
        @Composable
        fun render(items: LazyItemScope, index: Int) {
            // The index is shown as given, so the first row reads "Item 0" and the last of 20
            // reads "Item 19".
            Text(
                text = "Item ${index}",
                typography = TypographyBodyTokens.BodyLarge,
                color = DesignTokens.Color2.OnBackground.Primary,
                modifier = Modifier.padding(
                    horizontal = DesignTokens.Spacing.layoutMarginPage,
                    vertical = 12.dp,
                ),
            )
        }
    }

    /** Body of [emptyContent]. */
    object OnboardingScaffoldEmptyContent {
        @Composable
        fun render() = Unit
    }

    /** Sample app bar at 80% progress. */
    private val appBarContent: @Composable () -> Unit = {
        OnboardingScaffoldContinueButton.render()
    }

    /** Body of [appBarContent]. */
    object OnboardingScaffoldContinueButton {
        /**
         * Progress 0.8f shows the bar four fifths full, and back does nothing.
         */
        @Composable
        fun render() = OnboardingAppBar(

            onBack = this::onClick,
            progress = 0.8f,
        )

        private fun onClick() {
        }
    }

    /** Body of [scrollingContent]: a lazy column of 20 items. */
    object OnboardingScaffoldLazyColumn {
        @Composable
        fun render(paddingValues: PaddingValues) {
            LazyColumn {
                // Passes the LazyColumn's own LazyListScope receiver so the helper can add rows to
                // it.
                populateLazyColumn(this)
            }
        }

        /**
         * Can be called with any LazyListScope, and always adds the same 20 rows to it.
         */
        fun populateLazyColumn(lazyListScope: LazyListScope) {
            // A count of 20 produces indices 0 to 19, and each one is drawn by itemContent.
            lazyListScope.items(count = 20, itemContent = itemContent)
        }
    }
}
