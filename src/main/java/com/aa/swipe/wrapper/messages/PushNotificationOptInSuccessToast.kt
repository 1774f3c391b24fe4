package com.aa.swipe.wrapper.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.toast.ToastDefaults
import com.aa.swipe.v3.design.components.toast.General

/** Shows a thumbs-up toast after the user has opted in to push notifications. */
@Composable
fun PushNotificationOptInSuccessToast(
    isVisible: Boolean,
    onShown: () -> Unit, // Called once the toast has been triggered
    modifier: Modifier = Modifier,
    toastState: ToastDefaults.ToastState = ToastDefaults.rememberState()
) {
    // Configure toast content from string and drawable resources
    val toastData = successToastData().also { data ->
        LaunchedEffect(isVisible) {
            // Keyed on isVisible, so the toast shows on each change to true, not on every
            // recomposition.
            if (isVisible) {
                toastState.show(
                    title = data.title,
                    subtitle = data.subtitle,
                    icon = data.icon,
                    iconDescription = data.iconDescription,
                    iconSize = data.iconSize,
                    durationMillis = data.durationMillis
                )
                // Runs only after show returns; if isVisible changes while show is suspended, the
                // effect is cancelled and onShown is skipped.
                onShown()
            }
        }
    }

    // The toast host is always composed; whether anything appears is driven by toastState, not by
    // isVisible.
    ToastDefaults.General(state = toastState, modifier = modifier)
}

/**
 * Strings and the icon are resolved during composition, so this can only be called from a
 * composable.
 */
@Composable
fun successToastData(): ToastDefaults.ToastData = ToastDefaults.ToastData(
    title = stringResource(R.string.push_notification_success_toast_title),
    subtitle = stringResource(R.string.push_notification_success_toast_subtitle),
    icon = painterResource(R.drawable.thumb_up),
    iconDescription = stringResource(R.string.push_notification_success_toast_icon_content_description),
    iconSize = TOAST_ICON_SIZE,
    durationMillis = TOAST_DURATION_MS,
)

// Duration in milliseconds the toast stays on screen before dismissing
private const val TOAST_DURATION_MS = 3_000L
// Size of the thumbs-up icon inside the toast
private val TOAST_ICON_SIZE = 32.dp
