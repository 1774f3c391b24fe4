/*
 * Drives an account-exit flow as a small in-memory back stack of ExitFlowState steps: a main page
 * that pauses, unpauses or heads toward deletion, an optional deletion survey, a survey follow-up
 * page, and a delete confirmation page. ManageAccountScreen owns the stack and the pause-dialog
 * flag, renders whichever step is on top, and hands each page callbacks that either call the
 * caller's handlers or push and pop steps. Leaving the first step goes to the caller's
 * onBackPressed, so the caller decides what exiting the whole flow means. The two private pages
 * hold no state of their own; they read the hidden and dialog flags passed down and report every
 * tap upward.
 */
package com.app.swipe.settings.manageaccount.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyConfigResponse
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.AppThemeTokens
import com.aa.swipe.ui.compose.theme.BackgroundFill
import com.aa.swipe.ui.compose.theme.backgroundFill
import design.tokens.ModeColor
import app.tokens.gradientBackground
import app.offboarding.OffboardingEntryPoint
import app.settings.exitflow.ExitFlowState

/**
 * Hosts the flow: the caller supplies profile visibility and survey data and receives each user
 * decision through the callbacks, while moving between steps stays inside this function. The three
 * more-sites parameters default to null and no-ops, in which case the main page shows no
 * more-sites block.
 */
@Composable
fun ManageAccountScreen(
    profileVisibility: ProfileVisibility,
    surveyConfig: AccountDeletionSurveyConfigResponse?,
    surveyLoading: Boolean,
    profileDeletionSurveyEnabled: Boolean,
    onBackPressed: () -> Unit,
    onUnPausedProfile: () -> Unit,
    onHideProfile: () -> Unit,
    onDeleteAccountWantBreak: () -> Unit,
    onPauseProfileClickedWantBreak: () -> Unit,
    onPauseProfileClickedFromAYS: () -> Unit,
    onClickNeverMindDialog: () -> Unit,
    onDeleteAccountConfirmed: () -> Unit,
    onSurveySelectionsCompleted: (List<ProfileSurveySelection>) -> Unit = {},
    onQuitFlow: () -> Unit,
    moreSitesEntryPoint: OffboardingEntryPoint? = null,
    onMoreSitesDisplayed: () -> Unit = {},
    onMoreSitesClicked: () -> Unit = {},
) {
    // Kept here rather than in each page so that the main and confirmation pages share one flag. A
    // page that closes its dialog must reset it, or the flag would still be true when another page
    // reads it and the dialog would reopen there.
    var showPauseDialog by remember { mutableStateOf(false) }
    // Only the Hidden value counts as hidden; every other ProfileVisibility value takes the pause
    // wording and behaviour below.
    val isProfileHidden = profileVisibility == ProfileVisibility.Hidden
    // Starts with Main and is never emptied, because goBack removes an entry only when more than
    // one is present, so last() below cannot throw. It is kept with remember rather than
    // rememberSaveable, so it is not saved when the composition is recreated.
    val backStack = remember { mutableStateListOf<ExitFlowState>(ExitFlowState.Main) }
    // Reading the snapshot list here makes a push, pop or in-place replacement recompose this
    // function and swap the page shown.
    val currentScreen = backStack.last()

    // Pops the current step, or leaves the flow when only the first step is left.
    fun goBack() {
        // Example: a stack of Main, Survey and SurveyFollowUp has size 3, so back drops the
        // follow-up and shows the survey with the page and selections stored in its entry.
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
            return
        }
        // Reached only with Main alone on the stack, so the caller handles leaving the flow.
        onBackPressed()
    }

    // Pushes without checking for duplicates; each call adds one more step that back must pop.
    fun navigateTo(screen: ExitFlowState) {
        backStack.add(screen)
    }

    AppTheme {
        // Each step is chosen by its type. The survey step receives its page index and selections
        // from its own stack entry, and its page-change callback overwrites the top entry with a
        // new Survey rather than pushing, so moving between survey pages adds no back steps and a
        // goBack from the survey pops the whole survey entry. The follow-up and survey steps take
        // positional arguments, so their order must match the called functions' parameter order.
        when (currentScreen) {
            is ExitFlowState.Main -> MainManageAccountScreen(
                isProfileHidden = isProfileHidden,
                showPauseDialog = showPauseDialog,
                onShowPauseDialog = { showPauseDialog = it },
                onPauseProfileClicked = onPauseProfileClickedWantBreak,
                onBackPressed = ::goBack,
                onHideProfile = onHideProfile,
                onDeleteAccountClicked = {
                    onDeleteAccountWantBreak()
                    navigateTo(
                        if (profileDeletionSurveyEnabled) ExitFlowState.Survey() else ExitFlowState.DeleteConfirmation,
                    )
                },
                onClickNeverMindDialog = onClickNeverMindDialog,
                onUnPauseProfile = onUnPausedProfile,
                moreSitesEntryPoint = moreSitesEntryPoint,
                onMoreSitesDisplayed = onMoreSitesDisplayed,
                onMoreSitesClicked = onMoreSitesClicked,
            )

            is ExitFlowState.DeleteConfirmation -> DeleteConfirmationScreen(
                onDeleteAccountConfirmed = onDeleteAccountConfirmed,
                showPauseDialog = showPauseDialog,
                onShowPauseDialog = { showPauseDialog = it },
                isProfileHidden = isProfileHidden,
                onPauseProfileClicked = onPauseProfileClickedFromAYS,
                onClickNeverMindDialog = onClickNeverMindDialog,
                onPauseProfile = {
                    onHideProfile()
                    goBack()
                },
                onUnPauseProfile = onUnPausedProfile,
                onBackPressed = ::goBack,
            )

            is ExitFlowState.SurveyFollowUp -> SurveyFollowUpScreen(
                onDeleteAccountConfirmed,
                ::goBack,
                { onQuitFlow() },
                currentScreen.pageIndex,
                currentScreen.messageRes,
            )

            is ExitFlowState.Survey -> AccountDeletionSurvey(
                surveyConfig,
                surveyLoading,
                ::goBack,
                onSurveySelectionsCompleted,
                { pageIndex: Int, selections: List<ProfileSurveySelection> ->
                    // Selection id 100 picks the alternative follow-up message.
                    val messageRes = if (selections.any { it.answerId == 100 }) 2131954228 else 2131953942
                    // The survey entry stays below the pushed follow-up, so going back from the
                    // follow-up returns to the survey at the page and selections last written into
                    // its entry.
                    navigateTo(ExitFlowState.SurveyFollowUp(messageRes, pageIndex))
                },
                currentScreen.pageIndex,
                currentScreen.selections,
                { pageIndex: Int, selections: List<ProfileSurveySelection> ->
                    backStack[backStack.lastIndex] = ExitFlowState.Survey(pageIndex, selections)
                },
            )
        }
    }
}

/**
 * Stateless first page: its texts and main button follow isProfileHidden, and it opens the pause
 * dialog only through onShowPauseDialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainManageAccountScreen(
    isProfileHidden: Boolean,
    showPauseDialog: Boolean,
    onShowPauseDialog: (Boolean) -> Unit,
    onPauseProfileClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onHideProfile: () -> Unit,
    onDeleteAccountClicked: () -> Unit,
    onClickNeverMindDialog: () -> Unit,
    onUnPauseProfile: () -> Unit,
    moreSitesEntryPoint: OffboardingEntryPoint? = null,
    onMoreSitesDisplayed: () -> Unit = {},
    onMoreSitesClicked: () -> Unit = {},
) {
    // Fills the screen over the mode background and keeps content clear of the status and
    // navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ModeColor.background.color)
            .systemBarsPadding(),
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = ModeColor.background.color),
        )
        // This spacer and the one after the body text share the leftover height equally, centring
        // the image and texts between the app bar and the bottom buttons.
        Spacer(Modifier.weight(1f))
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(2131231991),
                contentDescription = "Lock",
                modifier = Modifier.size(100.dp),
            )
        }
        Spacer(Modifier.height(dimensionResource(2131166114)))
        // Heading and body each switch between two string resources by hidden state, so the same
        // page reads as a pause offer or an unpause offer.
        Text(
            text = stringResource(if (isProfileHidden) 2131954357 else 2131951971),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = AppThemeTokens.colors.primaryText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(2131166114)))
        Text(
            text = if (isProfileHidden) stringResource(2131954358) else stringResource(2131953336),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            color = AppThemeTokens.colors.secondaryText,
            fontSize = AppThemeTokens.textSizes.body,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )
        Spacer(Modifier.weight(1f))
        // The more-sites block and its trailing gap appear only when the caller passes an entry
        // point; the display and click callbacks are handed to it unchanged.
        if (moreSitesEntryPoint != null) {
            OffboardingMoreSites(
                moreSitesEntryPoint,
                onMoreSitesDisplayed,
                onMoreSitesClicked,
                Modifier.padding(horizontal = 24.dp),
            )
            Spacer(Modifier.height(16.dp))
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // The container colour is transparent so the gradient drawn by gradientBackground,
            // with the same 30 dp rounded shape, shows through as the button face.
            Button(
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                modifier = Modifier
                    .gradientBackground(ModeColor.buttonGradient, RoundedCornerShape(30.dp))
                    .fillMaxWidth()
                    .height(60.dp),
                shape = RoundedCornerShape(30.dp),
                onClick = {
                    if (isProfileHidden) {
                        // Unpausing needs no confirmation: the caller is told, then the flow steps
                        // back, and since Main is only shown when it is alone on the stack, that
                        // leaves the flow entirely.
                        onUnPauseProfile()
                        onBackPressed()
                    } else {
                        // Pausing reports the click first, then raises the shared flag; the
                        // profile is hidden only if the dialog is confirmed.
                        onPauseProfileClicked()
                        onShowPauseDialog(true)
                    }
                },
            ) {
                Text(
                    text = stringResource(if (isProfileHidden) 2131954272 else 2131953335),
                    color = AppThemeTokens.colors.buttonText,
                    fontSize = AppThemeTokens.textSizes.body,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(Modifier.height(dimensionResource(2131166114)))
        // Leads to the survey or straight to delete confirmation, as decided by
        // onDeleteAccountClicked in ManageAccountScreen.
        TextButton(
            onClick = onDeleteAccountClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            Text(text = "Delete account")
        }
        Spacer(Modifier.height(dimensionResource(2131166129)))
    }
    // The hidden check keeps the dialog off once the profile is hidden, even while the shared flag
    // is still true.
    if (showPauseDialog && !isProfileHidden) {
        // Confirm hides the profile, leaves the flow through onBackPressed and then clears the
        // flag. Tapping outside or pressing back clears the flag without calling
        // onClickNeverMindDialog, which only the Never mind button reports.
        AlertDialog(
            containerColor = ModeColor.background.color,
            titleContentColor = AppThemeTokens.colors.primaryText,
            textContentColor = AppThemeTokens.colors.primaryText,
            onDismissRequest = { onShowPauseDialog(false) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onHideProfile()
                        onBackPressed()
                        onShowPauseDialog(false)
                    },
                ) {
                    Text(text = "Pause profile")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onClickNeverMindDialog()
                        onShowPauseDialog(false)
                    },
                ) {
                    Text(text = "Never mind")
                }
            },
            title = { Text(text = "Pause your profile?") },
            text = { Text(text = "Your profile will be hidden until you unpause it.") },
        )
    }
}

/**
 * Final deletion step: one button confirms deletion, and a secondary link offers pausing or
 * unpausing instead, using the same shared dialog flag as the main page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DeleteConfirmationScreen(
    onDeleteAccountConfirmed: () -> Unit,
    showPauseDialog: Boolean,
    onShowPauseDialog: (Boolean) -> Unit,
    isProfileHidden: Boolean,
    onPauseProfileClicked: () -> Unit,
    onClickNeverMindDialog: () -> Unit,
    onPauseProfile: () -> Unit,
    onUnPauseProfile: () -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ModeColor.background.color)
            .systemBarsPadding(),
    ) {
        // System back is routed to onBackPressed, which ManageAccountScreen wires to goBack, so it
        // pops this step rather than closing the host.
        BackHandler { onBackPressed() }
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = ModeColor.background.color),
        )
        Spacer(Modifier.height(dimensionResource(2131166095)))
        Text(
            text = stringResource(2131952383),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimensionResource(2131166096), end = dimensionResource(2131166096)),
            fontSize = AppThemeTokens.textSizes.title,
            fontWeight = FontWeight.Bold,
            color = AppThemeTokens.colors.primaryText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(dimensionResource(2131166114)))
        Text(
            text = stringResource(2131952384),
            fontSize = AppThemeTokens.textSizes.body,
            color = AppThemeTokens.colors.secondaryText,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
        )
        Spacer(Modifier.height(dimensionResource(2131166114)))
        Text(
            text = stringResource(2131952385),
            fontSize = AppThemeTokens.textSizes.body,
            color = AppThemeTokens.colors.secondaryText,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
        )
        // Weighted spacer takes all remaining height, pushing the two buttons to the bottom edge.
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // Deletion fires straight from this button with no further dialog; what follows is up
            // to the caller's onDeleteAccountConfirmed.
            Button(
                onClick = onDeleteAccountConfirmed,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                modifier = Modifier
                    .backgroundFill(BackgroundFill(AppThemeTokens.colors.primaryButton), RoundedCornerShape(30.dp))
                    .fillMaxWidth()
                    .height(60.dp),
                shape = RoundedCornerShape(30.dp),
            ) {
                Text(text = "Delete account")
            }
        }
        Spacer(Modifier.height(dimensionResource(2131166114)))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // Same branch as the main page's button: unpause and step back to the page below, or
            // report the click and open the pause dialog.
            TextButton(
                onClick = {
                    if (isProfileHidden) {
                        onUnPauseProfile()
                        onBackPressed()
                    } else {
                        onPauseProfileClicked()
                        onShowPauseDialog(true)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
            ) {
                // Label uses the same two resources as the main page's button, so the two pages
                // word the offer alike.
                Text(
                    text = stringResource(if (isProfileHidden) 2131954272 else 2131953335),
                    fontSize = AppThemeTokens.textSizes.body,
                    color = AppThemeTokens.colors.linkText,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(Modifier.height(dimensionResource(2131166129)))
    }
    // Unlike the main page, no hidden check guards this dialog; the flag alone decides whether it
    // shows.
    if (showPauseDialog) {
        // Confirm runs onPauseProfile, which ManageAccountScreen builds as hide then goBack,
        // returning to the page below. The flag is cleared afterwards, so the page shown next does
        // not open the dialog from a stale flag.
        AlertDialog(
            containerColor = ModeColor.background.color,
            titleContentColor = AppThemeTokens.colors.primaryText,
            textContentColor = AppThemeTokens.colors.primaryText,
            onDismissRequest = { onShowPauseDialog(false) },
            confirmButton = {
                TextButton(
                    onClick = {
                        onPauseProfile()
                        onShowPauseDialog(false)
                    },
                ) {
                    Text(text = "Pause profile")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onClickNeverMindDialog()
                        onShowPauseDialog(false)
                    },
                ) {
                    Text(text = "Never mind")
                }
            },
            title = { Text(text = "Pause your profile?") },
            text = { Text(text = "Your profile will be hidden until you unpause it.") },
        )
    }
}
