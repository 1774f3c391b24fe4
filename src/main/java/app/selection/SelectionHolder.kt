package app.selection

import collections.ImmutableList
import collections.ImmutableLists

object SelectionHolder {
    private var selectedValues: ImmutableList<String> = ImmutableLists.empty()

    /**
     * Returns the current selection and resets it to empty, so a second call returns an empty list
     * until setSelectedValues runs again.
     */
    fun getAndClearSelectedValues(): ImmutableList<String> {
        val values = selectedValues
        selectedValues = ImmutableLists.empty()
        return values
    }

    fun setSelectedValues(values: ImmutableList<String>) {
        selectedValues = values
    }
}
