/*
 * Renders a branching account-deletion survey in which each chosen answer decides the next
 * question, by looking up the question whose showForAnswerIds lists that answer. The composable
 * keeps the current question id and the ordered list of selections as remembered state, reports
 * both to the parent whenever they change, and sends analytics events on display, on answer clicks
 * and on back presses. Back navigation, from the system or the toolbar, undoes the latest
 * selection and works out the current question from the answer before it. When an answer leads to
 * no further question, the full selection list goes to onSurveyCompleted and then to
 * onNavigateToFarewell.
 */
package com.app.swipe.settings.manageaccount.ui

import analytics.events.AnalyticsEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyConfigResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyQuestion
import com.elvodex.util.AnalyticsTracker
import design.AppTheme

/**
 * Passed as the origin of every analytics event sent from this screen.
 */
private const val SCREEN_NAME = "AccountDeletionSurveyScreen"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountDeletionSurvey(
    surveyConfig: AccountDeletionSurveyConfigResponse?,
    showTitle: Boolean,
    onBackPressed: () -> Unit,
    onSurveyCompleted: (List<ProfileSurveySelection>) -> Unit,
    onNavigateToFarewell: (Int, List<ProfileSurveySelection>) -> Unit,
    initialQuestionId: Int? = null,
    initialSelections: List<ProfileSurveySelection> = emptyList(),
    onSurveyStateChanged: (Int, List<ProfileSurveySelection>) -> Unit = { _, _ -> }
) {
    // Seeded only on first composition because remember has no keys, so a later change to
    // initialQuestionId does not move the survey.
    var currentQuestionId by remember {
        mutableIntStateOf(initialQuestionId ?: 7) // FIRST_QUESTION_ID
    }

    // Ordered history of chosen answers, one per answered question; the last entry is the answer
    // that led to the current question, which back navigation relies on.
    var selections by remember {
        mutableStateOf(initialSelections)
    }

    // Recomputed on each recomposition; it is null when the config is missing or no question has
    // the current id, and that null selects the error text below.
    val currentQuestion = surveyConfig?.items?.firstOrNull { it.questionId == currentQuestionId }

    // Notify the parent of state changes
    LaunchedEffect(currentQuestionId, selections) {
        // Also runs on first composition, so the parent receives the seeded state as well.
        onSurveyStateChanged(currentQuestionId, selections)
    }
    // Shared by the system back gesture and the toolbar arrow, and the event is chosen from the
    // question on screen before stepping back. Example: with selections [a1, a5] on the question
    // shown after a5, back drops a5 and shows the question whose showForAnswerIds contains a1. A
    // second back leaves an empty list and returns to question 7, and a third back calls
    // onBackPressed.
    val handleBack = {
        val eventBack = if (currentQuestionId == 8) {
            AnalyticsEvent.DELETE_ACCOUNT_TELL_US_MORE_BACK_ARROW
        } else {
            AnalyticsEvent.DELETE_ACCOUNT_SURVEY_BACK_ARROW
        }
        AnalyticsTracker.sendEventWithOrigin(
            SCREEN_NAME, //Screen Name
            eventBack
        )
        if (selections.isNotEmpty()) {
            selections = selections.dropLast(1)

            if (selections.isNotEmpty()) {
                val previousAnswerId = selections.last().answerId
                // Takes the first question in config order whose showForAnswerIds contains the id;
                // questions whose showForAnswerIds is null never match.
                val previousQuestion =
                    findQuestionForAnswer(surveyConfig, previousAnswerId)
                // Falls back to question 7 when no question lists the remaining last answer.
                currentQuestionId = previousQuestion?.questionId ?: 7 // FIRST_QUESTION_ID
            } else {
                currentQuestionId = 7 // FIRST_QUESTION_ID
            }
            // Reports the new state right away, in addition to the LaunchedEffect above, which
            // reports it once its keys change.
            onSurveyStateChanged(currentQuestionId, selections)
        } else {
            onBackPressed()
        }
    }

    // Routes system back through the same undo step as the toolbar arrow while this composable is
    // in composition.
    BackHandler(onBack = handleBack)

    // Keyed on Unit, so the displayed event is sent once each time the survey enters composition,
    // not on every question change.
    LaunchedEffect(Unit) {
        AnalyticsTracker.sendEventWithOrigin(
            SCREEN_NAME, //Screen Name
            AnalyticsEvent.DELETE_ACCOUNT_SURVEY_DISPLAYED
        )
    }

    // Runs on entry and on every change of question id, so coming back to question 8 through back
    // navigation sends its displayed event again.
    LaunchedEffect(currentQuestionId) {
        if (currentQuestionId == 8) {
            AnalyticsTracker.sendEventWithOrigin(
                SCREEN_NAME, //Screen Name
                AnalyticsEvent.DELETE_ACCOUNT_TELL_US_MORE_DISPLAYED
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = handleBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.colors.background)
        )
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
        ) {
            // When showTitle is true, a spinner replaces the question content whatever the current
            // question is.
            if (showTitle) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = AppTheme.ModeColor.accent.base
                    )
                }
            } else if (currentQuestion != null) {
                Text(
                    text = currentQuestion.text,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = 24.dp)
                )
                LazyColumn {
                    // Each answer row appends a selection, sends an analytics event, and then
                    // either advances to the next question or finishes the survey.
                    itemsIndexed(currentQuestion.items) { _, answer ->
                        AccountDeletionSurveyAnswerRow(
                            answer = answer.text,
                            onClick = {
                                // Store the selection
                                selections = selections + ProfileSurveySelection(
                                    questionId = currentQuestion.questionId,
                                    answerId = answer.answerId,
                                    text = answer.text
                                )

                                // Find next question based on selected answer
                                val nextQuestion = findQuestionForAnswer(surveyConfig, answer.answerId)

                                val event = if (currentQuestionId == 8) {
                                    AnalyticsEvent.DELETE_ACCOUNT_TELL_US_MORE_CTA_CLICKED
                                } else {
                                    AnalyticsEvent.DELETE_ACCOUNT_SURVEY_CTA_CLICKED
                                }

                                AnalyticsTracker.sendEventWithOrigin(
                                    SCREEN_NAME, //Screen Name
                                    event
                                )

                                if (nextQuestion != null) {
                                    // Because currentQuestionId changes only here, the event check
                                    // above still sees the question that was just answered.
                                    currentQuestionId = nextQuestion.questionId
                                } else {
                                    // No next question found, survey complete
                                    onSurveyCompleted(selections)
                                    // The state write above is already readable at this point, so
                                    // both callbacks receive the list with the final answer in it,
                                    // and currentQuestionId is still the question just answered.
                                    onNavigateToFarewell(currentQuestionId, selections)
                                }
                            })
                        HorizontalDivider(thickness = 1.dp, color = AppTheme.ModeColor.divider.base)
                    }
                }
            } else {
                // Should not happen if data is valid
                Text(
                    "Survey configuration error",
                    modifier = Modifier.padding(16.dp),
                    fontSize = 18.sp
                )
            }
        }
    }
}

@Composable
private fun AccountDeletionSurveyAnswerRow(
    answer: String,
    onClick: () -> Unit
) {
    // clickable comes before padding in the modifier chain, so the padded area is part of the
    // touch target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 16.dp)
    ) {
        // Weight 1f gives the text the remaining width, which pushes the icon to the end of the
        // row.
        Text(
            text = answer,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp
        )
        Icon(
            // Drawable resource id of the trailing icon
            imageVector = ImageVector.vectorResource(id = 2131231046),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp),
            tint = AppTheme.ModeColor.accent.base
        )
    }
}

// Returns the question that is shown after the given answer, if any
private fun findQuestionForAnswer(
    surveyConfig: AccountDeletionSurveyConfigResponse?,
    answerId: Int
): AccountDeletionSurveyQuestion? =
    surveyConfig?.items?.firstOrNull { it.showForAnswerIds?.contains(answerId) == true }
