package app.notifications

/**
 * Whether a notification setting update is running: Loading while the request is out, Loaded
 * once it has ended (either way).
 */
sealed class NotificationScreenState {
    data object Loading : NotificationScreenState()
    data object Loaded : NotificationScreenState()
}
