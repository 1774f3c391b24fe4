package app.corevalues.selection

import app.ui.action.UiAction

/**
 * Tiles are addressed by CoreValueModel.id rather than list position, and navigation taps carry no
 * data.
 */
sealed class SelectionAction : UiAction() {
    // Load core values config
    data object LoadCoreValuesConfig : SelectionAction()

    // Load core values config for edit flow
    data object LoadCoreValuesConfigForEdit : SelectionAction()

    data object BackFromSelectionTapped : SelectionAction()
    data object ContinueSelectionTapped : SelectionAction()
    data object DoneSelectionTapped : SelectionAction()

    // On user tap of a value tile
    data class CoreValueTileClicked(val valueId: Int) : SelectionAction()
}
