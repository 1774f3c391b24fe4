package com.app.swipe.settings.manageaccount.ui

/**
 * One answer picked in the account deletion survey: the question, the chosen answer and its text.
 */
data class ProfileSurveySelection(
    val questionId: Int,
    val answerId: Int,
    val text: String,
)
