/*
 * Draws the SMS notification opt-in settings screen with Jetpack Compose: a top bar with a back
 * action, one toggle row, two disclaimer texts and a centred progress spinner while loading. The
 * public screen binds to the view model, reads its state and passes each state value down to a
 * private content composable. Switch input goes back up as a ToggleChanged action sent to the view
 * model. The switch is given state.optInEnabled as its checked value, and this file keeps no local
 * copy of it. Two private helpers build the text styles from theme locals.
 */
package com.aa.swipe.settings.notifications.sms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.R
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.settings.notifications.sms.model.SmsNotificationSettingsAction
import com.aa.swipe.settings.notifications.sms.model.SmsNotificationSettingsState
import com.app.swipe.ui.compose.SettingsSwitchCompat
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun SmsNotificationSettingsScreen(
    viewModel: SmsNotificationSettingsViewModel,
    onBackClicked: () -> Unit
) {
    // ScreenShown is dispatched through onCreate. Commands are ignored, so this screen reacts to
    // state only.
    viewModel.RegisterViewModel(
        onCreate = { viewModel.dispatchAction(SmsNotificationSettingsAction.ScreenShown) },
        onCommand = { }
    ) { state: State<SmsNotificationSettingsState> ->
        SwipeThemeV1 {
            // The paddingValues from Scaffold cover the top bar's space, and passing them as the
            // content modifier keeps the content from being drawn under the bar.
            Scaffold(
                topBar = {
                    SmsNotificationTopBar(stringResource(R.string.settings_notifications_sms_title), onBackClicked)
                },
                containerColor = SwipeThemeV1Locals.colorScheme.backgroundPrimary
            ) { paddingValues ->
                SmsNotificationSettingsContent(
                    state = state.value,
                    onToggleChanged = { enabled ->
                        viewModel.dispatchAction(SmsNotificationSettingsAction.ToggleChanged(enabled))
                    },
                    modifier = Modifier.padding(paddingValues)
                )
            }
        }
    }
}

/**
 * Stateless: it draws one state snapshot and reports switch input only through onToggleChanged.
 * The caller's modifier comes first in the Box chain, so the Scaffold padding is applied before
 * fillMaxSize and background.
 */
@Composable
private fun SmsNotificationSettingsContent(
    state: SmsNotificationSettingsState,
    onToggleChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // A Box is used so the spinner can overlay the column. The content sits top-start, while the
    // spinner aligns itself to the centre.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(SwipeThemeV1Locals.colorScheme.backgroundPrimary),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This gap shows backgroundPrimary above the backgroundSecondary rows, which sets the
            // section apart from the top bar.
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_margin_24)))

            // Background is set before padding, so the secondary colour also fills the padded
            // area. Swapping the two would leave a primary-coloured margin around the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SwipeThemeV1Locals.colorScheme.backgroundSecondary)
                    .padding(
                        start = dimensionResource(R.dimen.size_margin_16),
                        end = dimensionResource(R.dimen.size_margin_16),
                        top = dimensionResource(R.dimen.size_margin_12),
                        bottom = dimensionResource(R.dimen.size_margin_12)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the label all the width left after the switch is measured, so a
                // long label wraps instead of pushing the switch out. The end padding keeps a
                // 20-margin gap before the switch.
                Text(
                    text = stringResource(R.string.settings_notifications_sms_label),
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            end = dimensionResource(R.dimen.size_margin_20)
                        ),
                    style = toggleLabelStyle(),
                )

                // The switch is passed enabled = false whenever state.isLoading is true. Checked
                // input calls onToggleChanged, which sends ToggleChanged to the view model.
                SettingsSwitchCompat(
                    checked = state.optInEnabled,
                    enabled = !state.isLoading,
                    onCheckedChange = { isChecked ->
                        onToggleChanged(isChecked)
                    },
                )
            }

            // This block uses the same background and horizontal padding as the toggle row, so the
            // two read as one block. Its bottom padding is 18 rather than 12.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(SwipeThemeV1Locals.colorScheme.backgroundSecondary)
                    .padding(
                        start = dimensionResource(R.dimen.size_margin_16),
                        end = dimensionResource(R.dimen.size_margin_16),
                        top = dimensionResource(R.dimen.size_margin_12),
                        bottom = dimensionResource(R.dimen.size_margin_18)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The rates string is resolved first and passed as the format argument of the
                // disclaimer string.
                Text(
                    text = stringResource(
                        R.string.settings_notifications_sms_disclaimer,
                        stringResource(R.string.settings_notifications_sms_rates)
                    ),
                    style = disclaimerStyle()
                )

                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.size_margin_42)))
                Text(
                    text = stringResource(R.string.settings_notifications_sms_stop_info),
                    style = disclaimerStyle()
                )
            }
        }

        // The spinner is drawn after the Column in the same Box, so it sits on top of the content.
        // The rows stay visible behind it.
        if (state.isLoading) {
            // Width and height use the same dimension, so the indicator is square.
            CircularProgressIndicator(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.size_margin_54))
                    .height(dimensionResource(R.dimen.size_margin_54))
                    .align(Alignment.Center),
                color = SwipeThemeV1Locals.colorScheme.textPrimary,
                strokeWidth = dimensionResource(R.dimen.size_margin_2),
            )
        }
    }
}

/**
 * Both helpers read theme locals, so they must be called from a composable. They disable font
 * padding so the text has no extra platform spacing above or below. They differ only in colour
 * (textSecondary vs textPrimary) and size (small vs medium).
 */
@Composable
private fun disclaimerStyle() = TextStyle(
    color = SwipeThemeV1Locals.colorScheme.textSecondary,
    fontSize = SwipeThemeV1Locals.fontSize.small,
    fontWeight = FontWeight.Normal,
    fontFamily = SwipeThemeV1Locals.fontFamily.value,
    platformStyle = PlatformTextStyle(
        includeFontPadding = false
    ),
)

/**
 * This style is used for the toggle label. It is the primary-coloured, medium-sized counterpart of
 * the disclaimer style.
 */
@Composable
private fun toggleLabelStyle(): TextStyle = TextStyle(
    color = SwipeThemeV1Locals.colorScheme.textPrimary,
    fontSize = SwipeThemeV1Locals.fontSize.medium,
    fontWeight = FontWeight.Normal,
    fontFamily = SwipeThemeV1Locals.fontFamily.value,
    platformStyle = PlatformTextStyle(
        includeFontPadding = false
    ),
)
