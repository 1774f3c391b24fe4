/*
 * Keeps one process-wide list of selected strings that the next read hands back and clears.
 */
package app.selection

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object SelectionHolder {
    private var selectedValues: ImmutableList<String> = persistentListOf()

    fun getAndClearSelectedValues(): ImmutableList<String> {
        val values = selectedValues
        // The list is reset before returning, so a second call without a new set yields an empty
        // list.
        selectedValues = persistentListOf()
        return values
    }

    fun setSelectedValues(values: ImmutableList<String>) {
        selectedValues = values
    }
}
