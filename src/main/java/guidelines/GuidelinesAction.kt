/*
 * Declares tappable user actions for the community guidelines UI.
 */
package guidelines

import app.ui.action.UiAction

sealed class GuidelinesAction : UiAction() {
    data object CommunityGuidelinesTapped : GuidelinesAction()
}
