/*
 * Draws the Phoenix intro flow in Compose from one PhoenixIntroState and sends every user action
 * back through an ActionDispatcher, never changing state locally. PhoenixIntroScreen picks the
 * layer to show. It shows either the onboarding content, with an optional gender sheet and
 * delete-account dialog on top, or, when onboarding is hidden, the sizzle reel pager. An error
 * dialog can sit over either one. The sizzle reel builds one page per state item, and its button
 * dispatches the next page index before scrolling the pager. The sheet and both dialogs appear and
 * disappear only as the state flags change.
 */
package com.aa.swipe.v3.phoenixintro.presentation

import dispatch.ActionDispatcher
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.v3.design.components.button.WhiteString
import com.aa.swipe.v3.design.components.dialog.GenericErrorDialog
import com.elvodex.v3.design.components.sheet.RowSelectorWithSubtitle
import com.elvodex.v3.design.components.sheet.SelectionMode
import com.elvodex.v3.design.components.sheet.SheetActionStyles
import com.aa.swipe.v3.phoenixintro.presentation.PhoenixIntroViewModel.PhoenixIntroState
import kotlinx.coroutines.launch
import app.designtokens2.tokenBackground
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import components.AppText

/**
 * Stateless entry point. Children of the Box are drawn in order, so anything composed later sits
 * on top of earlier content. Onboarding and the sizzle reel are exclusive branches, and every
 * overlay depends on a state flag.
 */
@Composable
fun PhoenixIntroScreen(
    dispatcher: ActionDispatcher,
    state: PhoenixIntroState,
) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        // Onboarding takes precedence: if onboardingVisible and sizzleReelVisible are both true,
        // only the onboarding branch is composed.
        if (state.onboardingVisible) {
            PhoenixIntroOnboardingContent(dispatcher, state)
            // The sheet and the delete dialog are composed only inside the onboarding branch, so
            // their flags have no effect while onboarding is hidden.
            if (state.genderSeekSheetVisible) {
                PhoenixIntroSheet(dispatcher, state)
            }
            if (state.deleteDialogVisible) {
                DeleteAccountDialog(dispatcher)
            }
        } else if (state.sizzleReelVisible) {
            PhoenixIntroSizzleReel(dispatcher, state)
        }
        // Kept outside the if/else, so the error dialog can appear over either branch, or alone
        // when neither branch is visible.
        if (state.errorDialogVisible) {
            GenericErrorDialog(onConfirm = { dispatcher.dispatch(PhoenixIntroViewModel.PhoenixIntroAction.DismissErrorDialog) })
        }
    }
}

/**
 * Single-select gender sheet. Each selection change is dispatched as SelectGenderSeek, and the
 * confirm button is enabled only once state.hasSelectedGender is true. primaryButtonAction
 * dispatches DeleteAccount, an action separate from the confirm path in onClickPrimaryMain.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoenixIntroSheet(
    dispatcher: ActionDispatcher,
    state: PhoenixIntroState,
) {
    // The user can't swipe the sheet away
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { newState ->
            newState != SheetValue.Hidden
        }
    )
    // Needed because sheetState.hide() is a suspend function. The scope is tied to this
    // composition, so the launched coroutine is cancelled if the sheet leaves composition.
    val scope = rememberCoroutineScope()

    SheetActionStyles.RowSelectorWithSubtitle(
        title = stringResource(
            R.string.sheet_title_who_do_you_want_to_see,
            stringResource(R.string.app_name)
        ),
        subTitle = stringResource(R.string.gender_selection_subtitle),
        items = state.genderSeekOptions,
        selectionMode = SelectionMode.SINGLE,
        footerText = stringResource(R.string.gender_selection_footer),
        onSelectionChanged = {
            dispatcher.dispatch(
                PhoenixIntroViewModel.PhoenixIntroAction.SelectGenderSeek(it)
            )
        },
        onClickPrimaryMain = {
            scope.launch {
                // Uses the hasSelectedGender value captured in this composition, so a click before
                // any choice does nothing. hide() suspends, so ConfirmGenderSeekSelection is
                // dispatched only after hide() returns.
                if (state.hasSelectedGender) {
                    sheetState.hide()
                    dispatcher.dispatch(PhoenixIntroViewModel.PhoenixIntroAction.ConfirmGenderSeekSelection)
                }
            }
        },
        trackerCallback = { },
        primaryButtonText = stringResource(R.string.gender_selection_primary),
        primaryButtonAction = { dispatcher.dispatch(
            PhoenixIntroViewModel.PhoenixIntroAction.DeleteAccount
        ) },
        loading = false,
        sheetState = sheetState,
        primaryButtonEnabled = state.hasSelectedGender,
    )
}

/**
 * Pager over state.sizzleRealPageItems with one page per item and a button that either advances
 * one page or ends the reel.
 */
@Composable
fun PhoenixIntroSizzleReel(
    dispatcher: ActionDispatcher,
    state: PhoenixIntroState,
) {
    val sizzleRealItems = state.sizzleRealPageItems
    val sizzleRealItemCount = sizzleRealItems.size
    // The pageCount lambda returns the count read in this composition. A new item list from the
    // state recomposes this function and supplies a new count.
    val pagerState = rememberPagerState(
        pageCount = { sizzleRealItemCount }
    )
    val scope = rememberCoroutineScope()
    // With an empty list nothing is composed at all. This avoids a last page index of -1 and any
    // indexing into an empty list.
    if (sizzleRealItemCount > 0) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .tokenBackground(DesignTokens.Color.background)
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the pager all height left over after the button and the bottom
            // spacer.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page ->
                SizzleRealPage(
                    image = sizzleRealItems[page].image,
                    title = sizzleRealItems[page].title,
                    titleFeature = sizzleRealItems[page].titleFeature,
                    description = sizzleRealItems[page].description,
                    paddingBetweenImageAndText = sizzleRealItems[page].paddingBetweenImageAndText,
                    paddingBetweenTextAndIndicators = sizzleRealItems[page].paddingBetweenTextAndIndicators,
                    currentPage = pagerState.currentPage,
                    pageCount = sizzleRealItemCount
                )
            }
            // Example: with 3 items the last page is 2. On pages 0 and 1 the button shows
            // onboarding_skip and advances one page; on page 2 it shows onboarding_next and
            // dispatches EndSizzleReel.
            val pagerStateLastPage = sizzleRealItemCount - 1
            val isLastPage = pagerState.currentPage == pagerStateLastPage
            ButtonStyles.ButtonVariantStyle.PrimaryString(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(
                    if (isLastPage) {
                        R.string.onboarding_next
                    } else {
                        R.string.onboarding_skip
                    }
                ),
                enabled = true,
                onClick = {
                    if (isLastPage) {
                        dispatcher.dispatch(PhoenixIntroViewModel.PhoenixIntroAction.EndSizzleReel)
                    } else {
                        // This branch runs only when the current page is not the last, so nextPage
                        // never exceeds the last index.
                        val nextPage = pagerState.currentPage + 1
                        // The page index is dispatched before scrolling. Only this button
                        // dispatches UpdateSizzleReelPage; a swipe in the pager changes the page
                        // without any dispatch.
                        dispatcher.dispatch(
                            PhoenixIntroViewModel.PhoenixIntroAction.UpdateSizzleReelPage(nextPage)
                        )
                        // scrollToPage jumps without animation and suspends, so it runs in the
                        // composition scope.
                        scope.launch {
                            pagerState.scrollToPage(nextPage)
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * One reel page, laid out top to bottom: cropped image, two-part title, description, then page
 * dots. The dots are drawn inside each page and therefore move with it. currentPage is the pager's
 * current page rather than this page's own index, so every page highlights the same dot.
 */
@Composable
private fun SizzleRealPage(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes titleFeature: Int,
    @StringRes description: Int,
    paddingBetweenImageAndText: Dp,
    paddingBetweenTextAndIndicators: Dp,
    currentPage: Int,
    pageCount: Int
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes the image fill whatever height the fixed-size text and spacers leave
        // over. Crop fills that area at the cost of the image's edges.
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(paddingBetweenImageAndText))
        val titleString = stringResource(title)
        val titleFeatureString = stringResource(titleFeature)
        // Joins title and titleFeature with one space and sets only the second part in italics.
        // Example: "A" and "B" give "A B" with B italic.
        val titleText = buildAnnotatedString {
            append(titleString)
            append(" ")
            withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                append(titleFeatureString)
            }
        }
        AppText(
            text = titleText,
            modifier = Modifier.padding(
                horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                vertical = 8.dp
            ),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyHeadingTokens.md,
            textAlign = TextAlign.Center,
        )

        AppText(
            text = stringResource(description),
            modifier = Modifier.padding(
                horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                vertical = 8.dp
            ),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.body,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(paddingBetweenTextAndIndicators))
        PageIndicators(
            modifier = Modifier.padding(bottom = 24.dp),
            currentPage = currentPage,
            pageCount = pageCount
        )

    }
}

/**
 * Confirm and Cancel each dispatch an action; the dialog itself never closes locally. The empty
 * onDismissRequest means a back press or an outside tap leaves it open. It disappears only when
 * state.deleteDialogVisible turns false.
 */
@Composable
private fun DeleteAccountDialog(dispatcher: ActionDispatcher) {
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            TextButton(
                onClick = { dispatcher.dispatch(PhoenixIntroViewModel.PhoenixIntroAction.ConfirmDeleteAccount) },
            ) {
               Text(
                   text = stringResource(R.string.delete_account_dialog_confirm)
               )
            }
        },
        dismissButton = {
            TextButton(
                onClick = { dispatcher.dispatch(PhoenixIntroViewModel.PhoenixIntroAction.CancelDeleteAccount) },
            ) {
                Text(
                    text = stringResource(R.string.delete_account_dialog_cancel)
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.delete_account_dialog_title)
            )
        }

    )
}

@Composable
private fun PageIndicators(
    currentPage: Int,
    pageCount: Int,
    modifier: Modifier = Modifier
) {
    // Draws no dots when there are zero pages or one page.
    if (pageCount <= 1) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: pageCount 4 and currentPage 1 give four 8dp circles 8dp apart. Dot 1 uses the
        // primary color and dots 0, 2 and 3 use secondary.
        repeat(pageCount) { index ->
            val color = if (index == currentPage) {
                DesignTokens.Color.OnBackground.primary
            } else {
                DesignTokens.Color.OnBackground.secondary
            }
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .tokenBackground(color = color, shape = CircleShape)
            )
        }
    }
}

/**
 * Has no container of its own. The Image and Column are emitted straight into the caller's Box, so
 * the full-screen background image lies underneath the Column.
 */
@Composable
private fun PhoenixIntroOnboardingContent(
    dispatcher: ActionDispatcher,
    state: PhoenixIntroState,
) {
        Image(
            painter = painterResource(id = R.drawable.ic_phoenix_intro_background),
            contentDescription = "Phoenix Intro Onboarding Background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This weighted spacer and the one below it split the free height equally. That
            // centers the header, emblem and experience text in the space above the terms and
            // button.
            Spacer(modifier = Modifier.weight(1f))
            AppText(
                text = stringResource(R.string.phoenix_intro_header),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = DesignTokens.Color.OnDarkBackground.primary,
                style = TypographyHeadingTokens.md,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_aadvantage_emblem),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.height(80.dp),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(40.dp))
            // The app name is passed as the format argument to phoenix_intro_experience.
            val experience = stringResource(R.string.app_name)
            AppText(
                text = stringResource(R.string.phoenix_intro_experience, experience),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = DesignTokens.Color.OnDarkBackground.primary,
                style = TypographyHeadingTokens.md,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Comparing with true hides the terms both when the flag is false and when it is null.
            if (state.showTerms == true) {
                val strTerms = stringResource(R.string.phoenix_intro_disclaimer)
                val strTermsHere = stringResource(R.string.phoenix_intro_disclaimer_terms)
                val termsLink = stringResource(R.string.terms_splash_link)

                // Builds "<disclaimer> <terms text>." where only the terms text is a link. It
                // opens the terms_splash_link URL through LinkAnnotation.Url and is drawn
                // underlined in the primary on-dark color.
                val termsText = buildAnnotatedString {
                    append(strTerms)
                    append(" ")
                    withLink(
                        LinkAnnotation.Url(
                            url = termsLink
                        )
                    ) {
                        withStyle(
                            style = SpanStyle(
                                color = DesignTokens.Color.OnDarkBackground.primary.color,
                                textDecoration = TextDecoration.Underline,
                            )
                        ) {
                            append(strTermsHere)
                        }
                    }
                    // The closing period is appended after the link span, so it is not part of the
                    // link.
                    append(".")
                }
                AppText(
                    text = termsText,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = DesignTokens.Color.OnDarkBackground.primary,
                    style = TypographyBodyTokens.sm,
                    textAlign = TextAlign.Center,
                )
                // This 48dp gap exists only when the terms are shown; otherwise the button follows
                // the weighted spacer directly.
                Spacer(modifier = Modifier.height(48.dp))
            }
            // The button only dispatches ContinueTapped. Any change in what is shown next comes
            // through the new state, not from this function.
            ButtonStyles.ButtonVariantStyle.WhiteString(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                text = stringResource(R.string.phoenix_intro_continue),
                enabled = true,
                onClick = { dispatcher.dispatch(PhoenixIntroViewModel.PhoenixIntroAction.ContinueTapped) }
            )
            Spacer(modifier = Modifier.height(50.dp))
        }
}
