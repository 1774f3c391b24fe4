package app.ui.action

/**
 * Base of every screen's user actions; each screen's action classes extend it.
 */
abstract class UiAction {
    class ShowResourceAction(val resId: Int) : UiAction()
    class OpenUrlAction(val url: String) : UiAction()
}
