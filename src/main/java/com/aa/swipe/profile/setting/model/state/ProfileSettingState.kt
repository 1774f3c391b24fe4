/*
 * Describes the UI state of one profile setting row: Loading uses every default, while
 * ProfileSettingLoaded forwards all eight caller-supplied values.
 */
package com.aa.swipe.profile.setting.model.state

import android.view.View

/**
 * id, emoji and name are private, so only the other five values are readable outside.
 */
sealed class ProfileSettingState (
    private val id: Int = -1,
    private val emoji: String = "",
    private val name: String = "",
    val title: String = "",
    val selections: String = "",
    val selectionsTextColor: Int = -1,
    val removeSelectionButtonVisibility: Int = View.GONE,
    val selectionArrowVisibility: Int = View.VISIBLE,
) {

    /**
     * Empty texts, hidden remove button, visible arrow.
     */
    class Loading: ProfileSettingState()

    class ProfileSettingLoaded(
            id: Int,
            emoji: String,
            name: String,
            title: String,
            selections: String,
            selectionsTextColor: Int,
            removeSelectionButtonVisibility: Int,
            selectionArrowVisibility: Int
    ): ProfileSettingState(id, emoji, name, title, selections, selectionsTextColor, removeSelectionButtonVisibility, selectionArrowVisibility)
}
