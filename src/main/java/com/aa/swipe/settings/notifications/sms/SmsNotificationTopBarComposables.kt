package com.aa.swipe.settings.notifications.sms

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.AppTheme

/**
 * Composable lambdas used by SmsNotificationTopBar.
 */
object SmsNotificationTopBarComposables {

    /**
     * Always set to ArrowBack Navigation Icon, tinted with the theme's onSurface color.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.accnhelp_back),
            tint = AppTheme.colorScheme.onSurface,
        )
    }

    /**
     * Top bar titled "SMS" with a no-op back action.
     */
    private val smsTopBar: @Composable () -> Unit = {
        SmsNotificationTopBar(
            title = "SMS",
            onBackClicked = {},
        )
    }
}
