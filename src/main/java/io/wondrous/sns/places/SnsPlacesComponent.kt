package io.wondrous.sns.places

/**
 * Provides the places locator and UI navigator.
 */
interface SnsPlacesComponent {

    /**
     * Locator and navigator are exposed separately, so callers fetch only what they need.
     */
    fun locator(): SnsPlacesLocator

    fun navigator(): SnsPlacesUiNavigator
}
