/*
 * Renders the interest-picking step of onboarding as two panes driven by one
 * OnboardingState.InterestsState: a grid of categories with a tray of chosen interests, and a
 * picker for the interests of one category. Which pane shows depends only on
 * isInterestSelectionVisible. The composables never change that state themselves; they only
 * dispatch OnboardingEvent values through the ActionDispatcher, so every visible change arrives as
 * a new state. The picker has two layouts, chosen by attributes.isFutureBoarding, and both use
 * InterestSearchBar, whose typed text stays local until the user submits or clears it. A helper
 * builds a sample state for previews.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import com.elvodex.util.containsWhere
import com.aa.swipe.v3.design.components.button.IconButtonSize
import com.aa.swipe.v3.design.components.button.CloseOverlay
import com.aa.swipe.v3.design.components.button.LinkButton
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.TextButtonStyle
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingScaffold
import com.aa.swipe.v3.onboarding.presentation.components.OnboardingAppBar
import components.AppText
import dispatch.ActionDispatcher
import kotlinx.collections.immutable.persistentListOf
import app.profile.onboarding.OnboardingAttributes
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState
import app.design.tokens.TypographyHeadingTokens
import theme.AppTheme
import theme.AppTypography
import app.designtokens2.tokenBackground

// Shows the categories screen, and slides in the interest selection once a category is opened
@Composable
fun DordaRiaScreen(
    dispatcher: ActionDispatcher,
    state: OnboardingState.InterestsState
)
{
    // Both panes read the same flag with opposite values, so at rest exactly one is shown. While
    // the flag changes, the fading categories pane and the sliding picker can be composed together
    // for the length of the animation.
    AnimatedVisibility(
        visible = !state.isInterestSelectionVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Only future boarding gets a back action in the app bar; for every other flow onBackClick
        // is passed as null.
        val isFutureBoarding = state.attributes.isFutureBoarding
        // This is remembered inside the animated content, so the scroll position lasts only while
        // this pane stays composed and is not kept once the pane has fully exited.
        val gridState = rememberLazyGridState()
        // bottomBar is left empty because DordaRiaCategoriesContent draws its own tray and
        // continue button under the grid.
        OnboardingScaffold(
            appBar = {
                OnboardingAppBar(
                    title = state.attributes.title,
                    onBackClick = if (!isFutureBoarding) null else { { dispatcher.dispatch(OnboardingEvent.BackClicked) } },
                    progress = state.attributes.progress,
                    isFutureBoarding = isFutureBoarding
                )
            },
            bottomBar = {}
        ) { barsPadding ->
            DordaRiaCategoriesContent(
                dispatcher = dispatcher,
                state = state,
                barsPadding = barsPadding,
                gridState = gridState
            )
        }
    }

    AnimatedVisibility(
        visible = state.isInterestSelectionVisible,
        enter = slideInHorizontally(),
        exit = slideOutHorizontally()
    ) {
        // The picker gets the whole state and resolves the category to show from
        // selectedCategoryId itself.
        CurrentInterestSelectionContent(
            dispatcher = dispatcher,
            state = state
        )
    }
}


// Categories content
@Composable
private fun DordaRiaCategoriesContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.InterestsState,
    barsPadding: PaddingValues,
    gridState: LazyGridState
)
{
    // The scaffold's barsPadding keeps the column clear of the app bar, and another 24dp sits
    // above the title.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(barsPadding)
            .padding(top = 24.dp)
    ) {
        // Title
        AppText(
            text = stringResource(2131952002),
            modifier = Modifier.padding(horizontal = AppTheme.Spacing.screen.horizontal),
            color = AppTheme.Colors.Content.primary,
            style = TypographyHeadingTokens.lg
        )
        // The subtitle uses the same horizontal screen padding as the title, with a 40dp gap
        // before the grid.
        AppText(
            text = stringResource(2131951998),
            modifier = Modifier.padding(
                start = AppTheme.Spacing.screen.horizontal,
                top = 16.dp,
                end = AppTheme.Spacing.screen.horizontal,
                bottom = 40.dp
            ),
            color = AppTheme.Colors.Content.primary,
            style = AppTypography.titleSmall
        )

        // Categories that already hold a selected interest are hidden
        val selectedCategoryIds = state.selectedInterests.map { it.category }.toSet()
        // Example: with categories 1 to 4 and selected interests from categories 1 and 3, only 2
        // and 4 are left in the grid. Once every category holds an interest the grid is empty, but
        // the tray and the button still render. The grid below takes the remaining height through
        // weight(1f), which keeps the tray pinned beneath it.
        val availableCategories = state.categories.filter { !selectedCategoryIds.contains(it.categoryId) }

        // Categories grid
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = AppTheme.Spacing.screen.horizontal),
            state = gridState,
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tapping a card only dispatches SelectDordaRiaCategory. The highlight follows
            // selectedCategoryId in state, not local state.
            items(availableCategories) { category ->
                DordaRiaCategory(
                    categories = category,
                    onClick = { id ->
                        dispatcher.dispatch(OnboardingEvent.CategorySelected(id))
                    },
                    isSelected = category.categoryId == state.selectedCategoryId
                )
            }
        }

        // Selected interests and continue button
        Column(
            modifier = Modifier
                .tokenBackground(AppTheme.Colors.surface)
                .fillMaxWidth()
        ) {
            // A 1dp divider in the outline token separates the scrolling grid from the fixed tray.
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .tokenBackground(AppTheme.Colors.Content.outline)
            )
            // SpaceBetween puts the label at the start edge and the counter at the end edge of the
            // header row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.Spacing.screen.horizontal,
                        top = 16.dp,
                        end = AppTheme.Spacing.screen.horizontal
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = stringResource(2131951991),
                    color = AppTheme.Colors.Content.primary,
                    style = AppTypography.labelLarge
                )
                // Shows chosen against allowed, so 2 selected out of a maximum of 6 reads "2/6".
                AppText(
                    text = "${state.selectedInterests.size}/${state.maxInterests}",
                    color = AppTheme.Colors.Content.primary,
                    style = AppTypography.labelLarge
                )
            }
            // The slot row is hidden entirely until the first interest is chosen, so with nothing
            // selected the tray shows only the counter and the button.
            if (state.selectedInterests.isNotEmpty())
            {
                // Example: with maxInterests 6 and two selected, indices 0 and 1 show the chosen
                // images and indices 2 to 5 show add icons. The remove callback reads
                // selectedInterests[index]. It can only be reached from a filled slot, so the
                // index is within the list when it runs. With a maxInterests of 0 the row has no
                // slots.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.Spacing.screen.horizontal,
                            top = 12.dp,
                            end = AppTheme.Spacing.screen.horizontal
                        ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One slot per allowed interest, empty slots show the add icon
                    items((0 until state.maxInterests).toList()) { index ->
                        CurrentInterestSelection(
                            interest = state.selectedInterests.getOrNull(index),
                            onRemove = { interestId ->
                                dispatcher.dispatch(OnboardingEvent.InterestRemoved(interestId, state.selectedInterests[index].category))
                            }
                        )
                    }
                }
            }
            // Fixed 8dp gap between the tray and the continue button.
            Spacer(modifier = Modifier.size(8.dp))

            // A skippable screen allows continuing with nothing selected, but once one interest is
            // picked the minimum applies. With a minimum of 3, 0 selected enables the button, 1 or
            // 2 disable it, and 3 enables it again. Both cases dispatch the same
            // SubmitDordaRia.
            val canSkip = state.attributes.isSkippable && state.selectedInterests.size == 0
            // Example without skipping: with a minimum of 3 and nothing selected, canSkip is false
            // and the button stays disabled. A minimum of 0 makes hasEnoughInterests true for
            // every count.
            val hasEnoughInterests = state.selectedInterests.size >= state.minInterests
            // navigationBarsPadding and imePadding raise the button above the system navigation
            // bar and an open keyboard. When ctaText is null the label falls back to the string
            // resource.
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.Spacing.screen.horizontal, vertical = 16.dp)
                    .navigationBarsPadding()
                    .imePadding(),
                text = state.attributes.ctaText ?: stringResource(2131952310),
                enabled = canSkip || hasEnoughInterests,
                onClick = { dispatcher.dispatch(OnboardingEvent.ContinueTapped) }
            )
        }
    }
}


/**
 * Draws one category card. Selection changes only its look: a filled background and the stronger
 * outline colour. Every tap reports the card's categoryId, whether or not the card is selected,
 * and no ripple shows because indication is null.
 */
@Composable
private fun DordaRiaCategory(
    categories: DordaRiaCategories,
    onClick: (categoryId: Int) -> Unit,
    isSelected: Boolean = false
)
{
    val borderColor = if (isSelected) AppTheme.Colors.Content.outline else AppTheme.Colors.Content.outlineVariant
    // The clip comes first so the selected background and the clickable area follow the 16dp
    // rounded shape. then() adds the background only for the selected card, and the border is
    // drawn on the same shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .then(
                if (isSelected) Modifier.tokenBackground(AppTheme.Colors.Fill.selected, RoundedCornerShape(16.dp))
                else Modifier
            )
            .border(1.dp, borderColor.color, RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick(categories.categoryId) }
            )
    )
    {
        // The card has no fixed height. It takes the height of this Row, which is set by the
        // taller of the 70dp image and the title, which can run to two lines.
        Row(
            modifier = Modifier.fillMaxSize()
        )
        {
            // weight(1f) gives the title all the width the image leaves, so a long title wraps to
            // two lines and then ends in an ellipsis instead of pushing the image out.
            AppText(
                text = categories.title,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                color = AppTheme.Colors.Content.primary,
                style = AppTypography.labelLarge,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Tilted preview image peeking out of the card corner
            AsyncImage(
                model = categories.img,
                contentDescription = categories.title,
                modifier = Modifier
                    .size(70.dp)
                    .rotate(20f)
                    .offset(10.dp, 6.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}


/**
 * Shows the picker for the chosen category. It looks the category up by selectedCategoryId. When
 * nothing matches, it renders nothing and dispatches InterestSelectionCanceled. Otherwise it picks
 * a layout by attributes.isFutureBoarding. The layout written here is a fixed column with an
 * inline header, and its interests grid is the only part that scrolls.
 */
@Composable
private fun CurrentInterestSelectionContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.InterestsState
)
{
    // A selectedCategoryId that matches no loaded category, or an empty category list, leads to
    // the cancel branch.
    val category = state.categories.firstOrNull { it.categoryId == state.selectedCategoryId }

    if (category == null)
    {
        // Nothing to select from, leave the selection
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the cancel is dispatched once each time this branch enters
            // composition, not on every recomposition while the category stays missing.
            dispatcher.dispatch(OnboardingEvent.InterestSelectionCanceled)
        }
    } else if (state.attributes.isFutureBoarding)
    {
        FutureBoardingInterestSelectionContent(
            dispatcher = dispatcher,
            state = state,
            category = category
        )
    } else
    {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // Set when an interest in the current list is selected. It decides whether Done
            // confirms or cancels, and whether unselected tiles are dimmed.
            val userHasSelectedAnInterest = state.interests.containsWhere { it.isSelected }

            // The header has three parts, the close icon, the category title and the Done text,
            // spread out by SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // minimumInteractiveComponentSize makes the touch target bigger than the 24dp box,
                // and a tap cancels the picker.
                Box(
                    modifier = Modifier
                        .minimumInteractiveComponentSize()
                        .size(24.dp)
                        .clickable { dispatcher.dispatch(OnboardingEvent.InterestSelectionCanceled) },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.x),
                        contentDescription = "Cancel",
                        modifier = Modifier.size(16.dp),
                        tint = AppTheme.Colors.Content.primary.color
                    )
                }
                AppText(
                    text = category.title,
                    color = AppTheme.Colors.Content.primary,
                    style = AppTypography.titleMedium
                )
                // The Done text uses the accent colour, and the 8dp clip shapes the ripple of its
                // click.
                AppText(
                    text = stringResource(2131952808),
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable {
                            // With nothing selected, Done acts like the close icon and cancels, so
                            // an empty choice is never confirmed.
                            if (userHasSelectedAnInterest)
                            {
                                dispatcher.dispatch(OnboardingEvent.InterestSelectionConfirmed)
                            } else
                            {
                                dispatcher.dispatch(OnboardingEvent.InterestSelectionCanceled)
                            }
                        },
                    color = AppTheme.Colors.accent,
                    style = AppTypography.titleMedium
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = AppTheme.Spacing.screen.horizontal)
            ) {
                // Seeded once from state.searchQuery, with null becoming empty, and owned locally
                // after that. remember has no key, so later changes to searchQuery do not reset
                // it. The search bar and the reset button of the empty-results view both use it.
                val searchInputState = remember { mutableStateOf(state.searchQuery ?: "") }
                // The text field's focus callback writes this. It decides whether clearing the
                // text also clears focus, and whether the bar shows its submit or its reset
                // action.
                val isSearchFieldFocused = remember { mutableStateOf(false) }
                val focusManager = LocalFocusManager.current

                // Search is not sent on every keystroke. onSearch fires only on submit or clear,
                // and each call dispatches SearchUpdated with this category's id.
                InterestSearchBar(
                    searchInputState = searchInputState,
                    isSearchFieldFocused = isSearchFieldFocused,
                    focusManager = focusManager,
                    onSearch = { query ->
                        dispatcher.dispatch(OnboardingEvent.SearchUpdated(category.categoryId, query))
                    }
                )

                // The section heading shows only when there is no active query.
                if (state.searchQuery.isNullOrBlank())
                {
                    AppText(
                        text = stringResource(2131952001),
                        modifier = Modifier.padding(top = 24.dp),
                        color = AppTheme.Colors.Content.primary,
                        style = TypographyHeadingTokens.sm
                    )
                }

                // Example: the query "jazz" hides the heading, so the description gets 24dp of top
                // padding. A blank or null query keeps the heading, and 4dp keeps the description
                // close under it.
                val descriptionTopPadding = if (!state.searchQuery.isNullOrBlank()) 24.dp else 4.dp
                // The description is hidden while the empty-results view is up, even when
                // isLoading is also true.
                if (!state.showSearchError)
                {
                    AppText(
                        text = category.description,
                        modifier = Modifier.padding(top = descriptionTopPadding, bottom = 24.dp),
                        color = AppTheme.Colors.Content.primary,
                        style = AppTypography.bodyMedium
                    )
                }

                // The order matters: loading wins over the search error, and the interests grid
                // shows only when neither applies.
                if (state.isLoading)
                {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppTheme.Colors.progress.color)
                    }
                } else if (state.showSearchError)
                {
                    // Empty search results
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The empty-results column is weighted to fill the rest of the outer
                        // column, and it centres the icon, the message and the reset button in
                        // that space.
                        Icon(
                            painter = painterResource(2131231402),
                            contentDescription = "Search Empty Icon",
                            modifier = Modifier.size(56.dp)
                        )
                        AppText(
                            text = stringResource(2131951995),
                            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                            color = AppTheme.Colors.Content.primary,
                            style = AppTypography.titleSmall,
                            textAlign = TextAlign.Center
                        )
                        // Reset clears the local text, drops focus if the field held it, and
                        // dispatches SearchUpdated with an empty query for this category.
                        ButtonStyles.ButtonVariantStyle.PrimaryString(
                            modifier = Modifier.width(210.dp),
                            text = stringResource(2131951994),
                            enabled = true,
                            onClick = {
                                searchInputState.value = ""
                                if (isSearchFieldFocused.value)
                                {
                                    focusManager.clearFocus()
                                }
                                dispatcher.dispatch(OnboardingEvent.SearchUpdated(category.categoryId, ""))
                            }
                        )
                    }
                } else
                {
                    // Three columns with no weight or remembered state. The grid takes the height
                    // left below the header and is the only part of this layout that scrolls.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Each tap dispatches InterestSelected with the interest id. Whether that
                        // selects, deselects or is refused is decided outside, and the tile only
                        // shows isSelected from state.
                        items(state.interests) { interest ->
                            CurrentInterest(
                                interest = interest,
                                onClick = {
                                    dispatcher.dispatch(OnboardingEvent.InterestSelected(interest.interestId))
                                },
                                hasSelectedInterest = userHasSelectedAnInterest
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Picker layout for future boarding. The search bar, heading, description and tiles all scroll
 * together as items of one three-column grid. The scaffold's bar padding goes into the grid's
 * contentPadding. System back cancels the picker, and the Done button appears in the bottom bar
 * only once an interest is selected, so Done here always confirms.
 */
@Composable
private fun FutureBoardingInterestSelectionContent(
    dispatcher: ActionDispatcher,
    state: OnboardingState.InterestsState,
    category: DordaRiaCategories
)
{
    val gridState = rememberLazyGridState()
    val userHasSelectedAnInterest = state.interests.containsWhere { it.isSelected }
    // Same seeding rule as the other layout: the first value comes from searchQuery, and after
    // that the text is local.
    val searchInputState = remember { mutableStateOf(state.searchQuery ?: "") }
    val isSearchFieldFocused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // System back closes the picker with the same event the close icon sends.
    BackHandler {
        dispatcher.dispatch(OnboardingEvent.InterestSelectionCanceled)
    }

    // The bars' top and bottom padding goes into contentPadding, not a modifier, so items can
    // scroll behind the bars but come to rest clear of them, with 16dp extra at the bottom.
    OnboardingScaffold(
        appBar = {
            InterestSelectionTopBar(
                title = category.title,
                onBack = { dispatcher.dispatch(OnboardingEvent.InterestSelectionCanceled) }
            )
        },
        bottomBar = {
            if (userHasSelectedAnInterest)
            {
                // This renders only when an interest is selected. Otherwise the bottom bar is
                // empty, and in this layout nothing can be confirmed with no choice made.
                ButtonStyles.ButtonVariantStyle.PrimaryString(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.Spacing.screen.horizontal, vertical = 16.dp)
                        .navigationBarsPadding(),
                    text = stringResource(2131952808),
                    enabled = true,
                    onClick = { dispatcher.dispatch(OnboardingEvent.InterestSelectionConfirmed) }
                )
            }
        }
    ) { barsPadding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(
                start = AppTheme.Spacing.screen.horizontal,
                top = barsPadding.calculateTopPadding(),
                end = AppTheme.Spacing.screen.horizontal,
                bottom = barsPadding.calculateBottomPadding() + 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // maxLineSpan makes the search bar take a whole row of the three-column grid. The
            // other items that are not interests use the same span.
            item(span = { GridItemSpan(maxLineSpan) }) {
                InterestSearchBar(
                    searchInputState = searchInputState,
                    isSearchFieldFocused = isSearchFieldFocused,
                    focusManager = focusManager,
                    onSearch = { query ->
                        dispatcher.dispatch(OnboardingEvent.SearchUpdated(category.categoryId, query))
                    }
                )
            }
            // The heading item is added only for a blank or null query, so the number of items in
            // the grid changes with the query.
            if (state.searchQuery.isNullOrBlank())
            {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    AppText(
                        text = stringResource(2131952001),
                        modifier = Modifier.padding(top = 24.dp),
                        color = AppTheme.Colors.Content.primary,
                        style = TypographyHeadingTokens.sm
                    )
                }
            }
            if (!state.showSearchError)
            {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Example: a query that is not blank drops the heading item, so the
                    // description gets 24dp at the top. Otherwise it gets 4dp.
                    val descriptionTopPadding = if (!state.searchQuery.isNullOrBlank()) 24.dp else 4.dp
                    AppText(
                        text = category.description,
                        modifier = Modifier.padding(top = descriptionTopPadding, bottom = 24.dp),
                        color = AppTheme.Colors.Content.primary,
                        style = AppTypography.bodyMedium
                    )
                }
            }
            // Same order as the other layout: the loading item first, then the empty-results item,
            // and only then one cell per interest.
            if (state.isLoading)
            {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppTheme.Colors.progress.color)
                    }
                }
            } else if (state.showSearchError)
            {
                // This column has no weight, unlike the other layout, so inside the grid it takes
                // its natural height instead of filling the space below.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painter = painterResource(2131231402),
                            contentDescription = "Search Empty Icon",
                            modifier = Modifier.size(56.dp)
                        )
                        AppText(
                            text = stringResource(2131951995),
                            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
                            color = AppTheme.Colors.Content.primary,
                            style = AppTypography.titleSmall,
                            textAlign = TextAlign.Center
                        )
                        ButtonStyles.ButtonVariantStyle.PrimaryString(
                            modifier = Modifier.width(210.dp),
                            text = stringResource(2131951994),
                            enabled = true,
                            onClick = {
                                searchInputState.value = ""
                                if (isSearchFieldFocused.value)
                                {
                                    focusManager.clearFocus()
                                }
                                dispatcher.dispatch(OnboardingEvent.SearchUpdated(category.categoryId, ""))
                            }
                        )
                    }
                }
            } else
            {
                // Interest tiles fill single cells, so there are three to a row.
                items(state.interests) { interest ->
                    CurrentInterest(
                        interest = interest,
                        onClick = {
                            dispatcher.dispatch(OnboardingEvent.InterestSelected(interest.interestId))
                        },
                        hasSelectedInterest = userHasSelectedAnInterest
                    )
                }
            }
        }
    }
}


/**
 * Header for the future-boarding picker. A close icon calls onBack, the title is centred in the
 * width that is left, and a trailing spacer of the same 24dp balances the icon.
 */
@Composable
private fun InterestSelectionTopBar(
    title: String,
    onBack: () -> Unit
)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // minimumInteractiveComponentSize gives the icon the minimum touch target while the
        // visible box stays 24dp.
        Box(
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .size(24.dp)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.x),
                contentDescription = "Cancel",
                modifier = Modifier.size(16.dp),
                tint = AppTheme.Colors.Content.primary.color
            )
        }
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.Colors.Content.primary,
            style = AppTypography.titleMedium,
            textAlign = TextAlign.Center
        )
        // Balances the close icon so the title stays centered
        Spacer(modifier = Modifier.size(24.dp))
    }
}


/**
 * Search field that keeps its text and focus in MutableStates supplied by the caller, so the
 * caller's empty-results reset can clear them as well. The caller hears about searches only
 * through onSearch: with the typed query when it is submitted, and with an empty string whenever
 * the text is cleared.
 */
@Composable
private fun InterestSearchBar(
    searchInputState: MutableState<String>,
    isSearchFieldFocused: MutableState<Boolean>,
    focusManager: FocusManager,
    onSearch: (query: String) -> Unit
)
{
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the input pill take all the width to the left of the optional submit or
        // reset action.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(AppTheme.Colors.Content.inputBackground.color)
                .padding(12.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // magnifying glass Icon
            Icon(
                painter = painterResource(R.drawable.magnifying_glass),
                contentDescription = "Current Interest Search Icon",
                modifier = Modifier.size(16.dp)
            )

            // This Box lays the clear icon over the end of the text field, aligned to CenterEnd.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f)
            ) {
                // Typing only updates searchInputState, and singleLine keeps the input to one row.
                BasicTextField(
                    value = searchInputState.value,
                    onValueChange = { newValue -> searchInputState.value = newValue },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart)
                        .onFocusChanged { focusState -> isSearchFieldFocused.value = focusState.isFocused },
                    textStyle = AppTypography.bodyMedium.copy(color = AppTheme.Colors.Content.primary.color),
                    singleLine = true,
                    cursorBrush = SolidColor(AppTheme.Colors.Content.primary.color),
                    decorationBox = { innerTextField ->
                        // Placeholder while the field is empty
                        if (searchInputState.value.isEmpty())
                        {
                            AppText(
                                text = stringResource(2131954009),
                                color = AppTheme.Colors.Content.tertiary,
                                style = AppTypography.bodyMedium
                            )
                        }
                        innerTextField()
                    }
                )

                // Cancel button
                if (searchInputState.value.isNotEmpty())
                {
                    Icon(
                        painter = painterResource(2131231688),
                        contentDescription = "Current Interest Search Cancel",
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // The clear icon empties the text, drops focus only if the field
                                // held it, and reports an empty query so the caller resets the
                                // search.
                                searchInputState.value = ""
                                if (isSearchFieldFocused.value)
                                {
                                    focusManager.clearFocus()
                                }
                                onSearch("")
                            },
                        tint = Color.Unspecified
                    )
                }
            }
        }

        // Submit button while typing, reset text otherwise
        if (searchInputState.value.isNotEmpty())
        {
            Box(
                modifier = Modifier.padding(start = 8.dp)
            ) {
                // While the field has focus, this slot submits the typed query. Once focus is
                // gone, the same slot offers a reset that empties the text and reports an empty
                // query.
                if (isSearchFieldFocused.value)
                {
                    TextButtonStyle.LinkButton(
                        text = stringResource(2131951996),
                        onClick = {
                            if (isSearchFieldFocused.value)
                            {
                                // Focus is cleared before submitting. That sets
                                // isSearchFieldFocused to false through the focus callback, so on
                                // the next recomposition this submit action is replaced by the
                                // reset action.
                                focusManager.clearFocus()
                            }
                            onSearch(searchInputState.value)
                        }
                    )
                } else
                {
                    AppText(
                        text = stringResource(2131951980),
                        modifier = Modifier
                            .clickable {
                                // This branch only runs without focus, so there is no clearFocus
                                // call here.
                                searchInputState.value = ""
                                onSearch("")
                            }
                            .padding(horizontal = 8.dp),
                        color = AppTheme.Colors.Content.primary,
                        style = AppTypography.labelMedium,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
            }
        }
    }
}


/**
 * One 80dp tray slot. It shows a chosen interest with a remove overlay, or an add icon when
 * interest is null. onRemove receives only the interest id, and the caller adds the category.
 */
@Composable
private fun CurrentInterestSelection(
    interest: CurrentInterest?,
    onRemove: (interestId: String) -> Unit
)
{
    Box(
        modifier = Modifier
            .size(80.dp)
            .clip(RoundedCornerShape(16.dp))
    ) {
        if (interest != null)
        {
            AsyncImage(
                model = interest.img,
                contentDescription = interest.name,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )

            // Remove button
            ButtonStyles.CloseOverlay(
                onClick = { onRemove(interest.interestId) },
                modifier = Modifier.align(Alignment.TopEnd),
                iconSize = IconButtonSize.Large,
                iconRes = 2131231384,
                contentDescription = "Remove Interest"
            )
        } else
        {
            // Empty slot
            Icon(
                painter = painterResource(R.drawable.add_interest),
                contentDescription = "Add Interest",
                modifier = Modifier.size(80.dp)
            )
        }
    }
}


/**
 * Interest tile for both picker layouts. isSelected comes from the interest itself, and
 * hasSelectedInterest says whether any interest in the list is selected.
 */
@Composable
private fun CurrentInterest(
    interest: CurrentInterest,
    onClick: () -> Unit,
    hasSelectedInterest: Boolean = false
)
{
    val isSelected = interest.isSelected
    // Other interests are dimmed once one is selected
    val isDimmed = hasSelectedInterest && !isSelected

    // The whole column is the click target and has no ripple. It always calls onClick, even on an
    // already selected tile, and whether that deselects is decided outside.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Example: with hasSelectedInterest true, a selected tile draws at alpha 1.0 with a badge,
        // and an unselected tile draws at 0.45. With nothing selected, every tile is at full
        // alpha. The alpha applies only to this image box, and the name below is dimmed by colour
        // instead.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (isDimmed) 0.45f else 1.0f)
        ) {
            // aspectRatio(1f) makes the image a square as wide as the cell.
            AsyncImage(
                model = interest.img,
                contentDescription = interest.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )
            if (isSelected)
            {
                // The badge sits in the top-end corner on a circular highlight background, with
                // 1dp of padding around the 24dp icon.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .tokenBackground(AppTheme.Colors.Content.highlight)
                        .padding(1.dp)
                ) {
                    Icon(
                        painter = painterResource(2131231401),
                        contentDescription = "Selected Interest",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // A null name renders as empty text, and long names end in an ellipsis after two lines.
        AppText(
            text = interest.name ?: "",
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            color = if (isDimmed) AppTheme.Colors.Content.tertiary else AppTheme.Colors.Content.primary,
            style = AppTypography.bodySmall,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}


// Sample state for previews
private fun previewInterestsState(isSelectVisible: Boolean): OnboardingState.InterestsState
{
    // 0.6f is passed as the first positional argument of OnboardingAttributes, and the ctaText
    // "Continue" replaces the fallback label of the continue button.
    val layoutComponents = OnboardingAttributes(0.6f, ctaText = "Continue")
    // Four sample categories with ids 1 to 4, each with two positional fields left as empty
    // strings.
    val categories = persistentListOf(
        DordaRiaCategories(1, "Entertainment", "Shows and movies", "Essential app", "", "", 0),
        DordaRiaCategories(2, "Music", "Favorite artists", "Music mood", "", "", 1),
        DordaRiaCategories(3, "Food", "Tastes and cuisines", "Food obsessions", "", "", 2),
        DordaRiaCategories(4, "Sports", "Teams and leagues", "Sports fan", "", "", 3)
    )
    val interests = persistentListOf(
        CurrentInterest("1", "Love is Blind", "Reality TV", "", "Entertainment", "", 1, "preview_1", true),
        CurrentInterest("2", "The Bear", "Drama", "", "Entertainment", "", 1, "preview_2", false),
        CurrentInterest("3", "Queer Eye", "Lifestyle", "", "Entertainment", "", 1, "preview_3", false)
    )
    // Two chosen interests, which fill the first two tray slots in the categories pane.
    val selectedInterests = persistentListOf(
        CurrentInterest("1", "Love is Blind", "Reality TV", "", "Entertainment", "", 1, "preview_sel_1", true),
        CurrentInterest("3", "Queer Eye", "Lifestyle", "", "Entertainment", "", 1, "preview_sel_3", true)
    )
    // The state is built positionally, with an empty string and the numbers 1 and 6 after the
    // selected list. Only isInterestSelectionVisible is named, so one preview can show either the
    // categories pane or the picker.
    return OnboardingState.InterestsState(
        layoutComponents,
        categories,
        interests,
        "",
        selectedInterests,
        1,
        6,
        isInterestSelectionVisible = isSelectVisible
    )
}
