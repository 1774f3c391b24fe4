/*
 * Handles wrapper commands from the messages flow. It requests the notification permission, opens
 * the system notification settings, or launches a tier-three rate card, and ignores any other
 * command. Permission and rate-card results come back through the two activity result launchers
 * that the caller supplies.
 */
package com.aa.swipe.wrapper.messages

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.v3.navigation.RouteEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import app.ratecard.RateCardType2

/**
 * Collector for wrapper-specific commands that handles permissions, settings, and rate card launching.
 */
class WrapperCommandCollector(
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val entryPoint: RouteEntryPoint,
    private val context: Context,
    private val rateCardLauncher: ActivityResultLauncher<Intent>
) : FlowCollector<MviCommand> {
    override suspend fun emit(value: MviCommand) {
        // The first two commands are compared by equality; the rate-card command is matched by
        // type so that its origin can be read.
        if (value == MessagesWrapperCommand.ShowSystemPermissionDialog) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so on
            // older versions nothing is launched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        } else if (value == MessagesWrapperCommand.OpenNotificationSettings) {
            entryPoint.notificationManager.openNotificationSettings(context)
        } else if (value is MessagesWrapperCommand.LaunchRateCard) {
            RateCardType2.launch(
                lead = RateCardType2.TierThree,
                context = context,
                launchOrigin = value.origin,
                consumable = RateCardType2.TierThree.tierType.isConsumable(),
                rateCardLauncher = rateCardLauncher
            )
        }
    }
}
