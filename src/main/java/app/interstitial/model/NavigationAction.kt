/*
 * Says what an action does: either dismiss, or open the URL string it carries.
 */
package app.interstitial.model

sealed class NavigationAction {
    object Dismiss : NavigationAction()
    class OpenUrl(val url: String) : NavigationAction()
}
