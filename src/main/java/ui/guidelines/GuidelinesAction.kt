/*
 * Defines the guidelines screen's UI action for a tap on its call-to-action.
 */
package ui.guidelines

import app.ui.action.UiAction

sealed class GuidelinesAction : UiAction() {
    data object CtaTapped : GuidelinesAction()
}
