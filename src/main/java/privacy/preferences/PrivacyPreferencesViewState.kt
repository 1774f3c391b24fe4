/*
 * Screen-level state holding only whether loading is in progress, initially false.
 */
package privacy.preferences

data class PrivacyPreferencesViewState(
    val isLoading: Boolean = false,
)
