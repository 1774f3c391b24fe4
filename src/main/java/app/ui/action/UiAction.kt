package app.ui.action

/**
 * Base of the screens' UI actions; the match icon uses the two subclasses here.
 */
abstract class UiAction {
    class ShowResourceAction(val resId: Int) : UiAction()
    class OpenUrlAction(val url: String) : UiAction()
}
