/*
 * Holds ready-made composable lambdas: one that draws nothing, and one that shows the
 * challenge-unlocked bottom sheet with fixed text, a close button and fixed height, whose dismiss
 * and confirm callbacks do nothing.
 */
package com.aa.swipe.challenges.challengeunlocked.view

import androidx.compose.runtime.Composable

object ChallengeUnlockedBottomSheetComposables {

    val emptyContentLambda: @Composable () -> Unit = {}
    private fun noOpDismiss() {}
    private fun noOpConfirm() {}

    val bottomSheetLambda = @Composable {
        ChallengeUnlockedBottomSheet(
            onDismiss = { noOpDismiss() },
            onConfirm = { noOpConfirm() },
            buttonText = "Add Currently Into",
            headerText = "Challenge Unlocked!",
            bodyText = "Complete the challenge NOW. Add what you are currently into to unlock your reward.",
            showCloseButton = true,
            fixedHeight = true
        )
    }

}
