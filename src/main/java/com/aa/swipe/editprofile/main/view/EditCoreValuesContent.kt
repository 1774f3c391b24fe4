/*
 * Shows the core values part of profile editing by passing the values, the statement text and its
 * length limit on to CoreValuesEditProfileSection. A tap on edit opens nothing here. It sends
 * EditCoreValuesTapped to the activity's editCoreValuesViewModel and leaves the response to that
 * view model.
 */
package com.aa.swipe.editprofile.main.view

import androidx.compose.runtime.Composable
import com.aa.swipe.editprofile.corevalues.model.EditCoreValuesAction
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import corevalues.editprofile.CoreValuesEditProfileSection
import kotlinx.collections.immutable.ImmutableList

class EditCoreValuesContent(
    private val values: ImmutableList<CoreValueDisplay>,
    private val explanation: String,
    private val coreValuesStatementMaxCharacters: Int,
    private val activity: EditUserActivity
) {

    companion object {

        /**
         * Kept in the companion so it needs only an activity and no instance; the click lambda in
         * render passes the held activity here
         */
        fun openEditCoreValues(activity: EditUserActivity) {
            activity.editCoreValuesViewModel.dispatchAction(EditCoreValuesAction.EditCoreValuesTapped)
        }

    }

    @Suppress("FunctionName")
    @Composable
    fun invoke() {
        render()
    }

    @Composable
    private fun render() {
        CoreValuesEditProfileSection(
            values = values,
            aboutText = explanation,
            aboutMaxLength = coreValuesStatementMaxCharacters,
            onEditClick = { openEditCoreValues(activity) }
        )
    }



}
