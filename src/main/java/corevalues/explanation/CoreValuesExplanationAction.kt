package corevalues.explanation

import app.ui.action.UiAction

/**
 * Actions representing user intent for the Core Values Explanation screen.
 */
sealed class CoreValuesExplanationAction : UiAction() {
    /**
     * User updated the explanation text field.
     *
     * @property newText The new text entered by the user.
     */
    data class TextChanged(
        val newText: String,
    ) : CoreValuesExplanationAction()

    /**
     * User tapped the back navigation element.
     */
    data object BackTapped : CoreValuesExplanationAction()

    /**
     * User tapped the continue button.
     */
    data object ContinueTapped : CoreValuesExplanationAction()
}
