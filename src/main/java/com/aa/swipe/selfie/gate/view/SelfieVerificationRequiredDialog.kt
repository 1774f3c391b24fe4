/*
 * Shows the selfie verification gate in a Compose dialog, passing the model's photo, status and
 * event guests to SelfieVerificationRequiredScreen, and sends both an outside dismiss request and
 * the dismiss button to onDismiss.
 */
package com.aa.swipe.selfie.gate.view

import app.verification2.SelfieVerificationGateModel

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun SelfieVerificationRequiredDialog(
    model: SelfieVerificationGateModel,
    onVerifyMeClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        SelfieVerificationRequiredScreen(
            profilePhotoUrl = model.profilePhotoUrl,
            modalState = model.modalState,
            onVerifyMeClick = onVerifyMeClick,
            onDismissClick = onDismiss,
            eventGuests = model.eventGuests,
        )
    }
}
