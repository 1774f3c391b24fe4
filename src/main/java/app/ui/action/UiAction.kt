package app.ui.action

/**
 * Because this class is sealed, an exhaustive when over UiAction must handle both subclasses.
 */
sealed class UiAction {
    class ShowResourceAction(val resId: Int) : UiAction()
    class OpenUrlAction(val url: String) : UiAction()
}
