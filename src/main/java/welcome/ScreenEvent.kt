/*
 * Actions the welcome screen reports: page viewed, button tapped, back pressed.
 */
package welcome

import app.ui.action.UiAction

sealed class ScreenEvent : UiAction() {
    data object PageViewed : ScreenEvent()

    data object CtaTapped : ScreenEvent()

    data object BackPressed : ScreenEvent()
}
