/*
 * A sealed hierarchy holding the display data for one selectable option row: text, emoji, a text
 * color and two Android View visibility values. id and emoji are private to the base class, so
 * outside code can read only the remaining fields.
 */
package app.choice

import android.view.View

sealed class ChoiceOption(
    private val id: Int = -1,
    private val emoji: String = "",
    val name: String = "",
    val title: String = "",
    val selections: String = "",
    val selectionsEmoji: String = "",
    val selectionsTextColor: Int = -1,
    val removeSelectionButtonVisibility: Int = View.GONE,
    val selectionArrowVisibility: Int = View.VISIBLE,
) {
    /**
     * Takes every default: id and text color -1, empty strings, remove-selection button GONE and
     * arrow VISIBLE. ChoiceOptionImpl instead passes each argument straight through.
     */
    class DefaultChoiceOption : ChoiceOption()

    class ChoiceOptionImpl(
        id: Int,
        emoji: String,
        name: String,
        title: String,
        selections: String,
        selectionsEmoji: String,
        selectionsTextColor: Int,
        removeSelectionButtonVisibility: Int,
        selectionArrowVisibility: Int,
    ) : ChoiceOption(
        id,
        emoji,
        name,
        title,
        selections,
        selectionsEmoji,
        selectionsTextColor,
        removeSelectionButtonVisibility,
        selectionArrowVisibility,
    )
}
