package com.app.swipe.settings.manageaccount.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.AppTheme

/**
 * The step after the deletion survey's last answer: the survey's follow-up message ([messageRes]), delete the
 * account, or keep it and leave the flow; back returns to the survey.
 */
@Composable
fun SurveyFollowUpScreen(
    onDeleteAccountConfirmed: () -> Unit,
    onBackPressed: () -> Unit,
    onQuitFlow: () -> Unit,
    pageIndex: Int?,
    messageRes: Int?,
) {
    BackHandler { onBackPressed() }
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        messageRes?.let { Text(stringResource(it)) }
        Button(onClick = onDeleteAccountConfirmed) { Text("Delete account") }
        TextButton(onClick = onQuitFlow) { Text("Keep my account") }
    }
}

/** The screen after an account is deleted: its message and a button that ends the session ([onAction]). */
@Composable
fun DeleteAccountSuccessContent(isInAppBilling: Boolean, isSubscribed: Boolean?, onAction: () -> Unit) {
    AppTheme {
        Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
            Text("Your account has been deleted.")
            if (isInAppBilling && isSubscribed == true) Text("Cancel your subscription in the Play Store to stop its renewal.")
            Button(onClick = onAction) { Text("Got it") }
        }
    }
}
