package status

/**
 * Why the app closes its realtime connection; the name is sent as the disconnect source.
 */
enum class AppState {
    Background,
    DeleteAccount,
    Logout,
}
