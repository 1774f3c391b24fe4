/*
 * Grid item shown when a search finds nothing: an icon, a message and a button that resets the
 * search. It holds the screen's search text and focus flag as MutableState objects owned by the
 * caller, so writing them here also updates the search field elsewhere on the screen. The button
 * passes these, together with the focus manager, dispatcher and category, to clearSearchAndNotify.
 * Callers can also call clearSearchAndNotify directly. A reset runs in a fixed order: clear the
 * text, drop focus if needed, then dispatch the event.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import com.aa.swipe.R
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import dispatch.ActionDispatcher
import app.profile.onboarding.OnboardingEvent
import app.ui.text2.Text

/**
 * Renders empty state when search returns no results.
 */
class SearchEmptyStateContent(
    private val focusManager: FocusManager,
    private val dispatcher: ActionDispatcher,
    private val category: DordaRiaCategories,
    private val searchInputState: MutableState<String>,
    private val isSearchFieldFocused: MutableState<Boolean>
) : @Composable (LazyGridItemScope, Composer, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // Top arrangement with 48dp top padding places the content just below the preceding items
        // instead of centering it vertically. The 24dp side padding keeps the centered message
        // away from the screen edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 48.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is drawn at a fixed 56dp, whatever the drawable's own size.
            Icon(
                painter = painterResource(id = R.drawable.search_empty_icon),
                contentDescription = "Search Empty Icon",
                modifier = Modifier.size(56.dp)
            )
            // The padding leaves 16dp between the icon and the message and 32dp between the
            // message and the button.
            Text(
                text = stringResource(R.string.not_finding),
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 32.dp),
                color = DesignTokens.Color2.OnBackground.getPrimary(),
                style = TypographyBodyTokens.getStyle(),
                textAlign = TextAlign.Center
            )
            // The button is always enabled, so it stays usable when the text is already empty;
            // each tap dispatches another empty search.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier.width(210.dp),
                text = stringResource(R.string.clear_search),
                enabled = true,
                onClick = {
                    clearSearchAndNotify(
                        searchInputState,
                        isSearchFieldFocused,
                        focusManager,
                        dispatcher,
                        category
                    )
                }
            )
        }
    }

    /**
     * The reset logic sits outside the composable, so it needs no composition and takes all its
     * state as parameters.
     */
    companion object {
        /**
         * Clears the search input, drops focus if the search field has it and dispatches an empty search for the category.
         */
        fun clearSearchAndNotify(
            searchInputState: MutableState<String>,
            isSearchFieldFocused: MutableState<Boolean>,
            focusManager: FocusManager,
            dispatcher: ActionDispatcher,
            category: DordaRiaCategories
        ) {
            // Writing the shared state empties the field at once, however the dispatched event is
            // later handled.
            searchInputState.value = ""
            // Focus is cleared only when the field holds it, so a tap while the field is unfocused
            // leaves focus where it is.
            if (isSearchFieldFocused.value) {
                focusManager.clearFocus()
            }
            // The event carries the category id and an empty query, matching the text just written
            // to searchInputState.
            dispatcher.dispatch(OnboardingEvent.SearchUpdated(category.categoryId, ""))
        }
    }
}
