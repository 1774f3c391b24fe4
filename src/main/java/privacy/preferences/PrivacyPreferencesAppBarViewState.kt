/*
 * Immutable app bar state: a title and whether the done action is visible.
 */
package privacy.preferences

data class PrivacyPreferencesAppBarViewState(
    val title: String = "",
    val isDoneVisible: Boolean = false,
)
