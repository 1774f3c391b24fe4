/*
 * Exposes the read-receipt icon size and builds a callback that routes view-model events to
 * navigation actions. The lambda from createHandler sends NavigateBack to onNavigateBack and
 * ShowProfileDrawer to onShowProfile with its recipientId.
 */
package com.aa.swipe.wrapper.messages

import androidx.compose.ui.unit.dp
import app.messages2.ScreenEffect
import app.base.viewmodel.ViewModelEventDefaults

private val READ_RECEIPT_ICON_SIZE = 30.dp

fun getReadReceiptIconSize() = READ_RECEIPT_ICON_SIZE

fun createHandler(
    onNavigateBack: () -> Unit,
    onShowProfile: (String) -> Unit
): (ViewModelEventDefaults) -> Unit = commandHandler(onNavigateBack, onShowProfile)

@Suppress("RedundantLambdaArrow")
private fun commandHandler(
    onNavigateBack: () -> Unit,
    onShowProfile: (String) -> Unit
): (ViewModelEventDefaults) -> Unit = { command -> handleCommand(onNavigateBack, onShowProfile, command) }

private fun handleCommand(
    onNavigateBack: () -> Unit,
    onShowProfile: (String) -> Unit,
    command: ViewModelEventDefaults
) {
    // Any other event matches no branch and does nothing.
    when (command) {
        is ScreenEffect.NavigateBack -> onNavigateBack()
        is ScreenEffect.ShowProfileDrawer -> onShowProfile(command.recipientId)
    }
}
