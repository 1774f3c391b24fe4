/*
 * Defines the actions the edit-profile screen sends to its MVI view model. There is one action per
 * editable text field, and each carries the new string. Other actions report that dimensions were
 * updated or a tile was tapped, that gender was saved, or that the keyboard should close. Each
 * text action's companion factory takes a CharSequence and stores its toString() result, so later
 * edits to the source text do not change the action. The factories are @JvmStatic, so Java callers
 * can use them as static methods.
 */
package com.aa.swipe.editprofile.main.model

import com.aa.swipe.mvi.vm.MviAction
import app.dimension.tiles.TileSelection

sealed class EditUserAction : MviAction() {
    /**
     * A data object carries no fields, so every send is the same instance and it prints by name.
     */
    data object UpdateUser : EditUserAction()

    class UpdateOccupation(
        val occupation: String,
    ) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateOccupation(text: CharSequence): UpdateOccupation = UpdateOccupation(text.toString())
        }
    }

    class UpdateEducation(
        val education: String,
    ) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateEducation(text: CharSequence): UpdateEducation = UpdateEducation(text.toString())
        }
    }

    class UpdateCompany(
        val company: String,
    ) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateCompany(text: CharSequence): UpdateCompany = UpdateCompany(text.toString())
        }
    }

    class UpdateHometown(
        val hometown: String,
    ) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateHometown(text: CharSequence): UpdateHometown = UpdateHometown(text.toString())
        }
    }

    class UpdateAboutMe(
        val aboutMe: String,
    ) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateAboutMe(text: CharSequence): UpdateAboutMe = UpdateAboutMe(text.toString())
        }
    }

    /**
     * Unlike the other text actions, its companion has no CharSequence factory, so callers build
     * it from a String directly.
     */
    class UpdateCoreValuesExplanation(
        val coreValuesExplanation: String,
    ) : EditUserAction() {
        companion object
    }

    class UpdateFaithStatement(
        val faithStatement: String,
    ) : EditUserAction() {
        companion object {
            @JvmStatic
            fun updateFaithStatement(text: CharSequence): UpdateFaithStatement =
                UpdateFaithStatement(text.toString())
        }
    }

    data object DimensionsUpdated : EditUserAction()

    /**
     * A data class, so two taps on equal TileSelection values compare as equal actions.
     */
    data class DimensionTapped(
        val entry: TileSelection,
    ) : EditUserAction()

    class GenderSaved(
        private val genderUpdated: Boolean,
        val identitiesUpdated: Boolean,
    ) : EditUserAction()

    data object DismissKeyboard : EditUserAction()
}
