/*
 * Lists the commands the edit-profile view model sends to its screen: show dimension tiles, open
 * dimension setup for a tapped entry, hide the keyboard, or load another user's items.
 */
package com.aa.swipe.editprofile.main.model

import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import app.dimension.tiles.DimensionTileState
import app.dimension.tiles.TileSelection

sealed class EditUserCommand : MviCommand() {
    data class ShowDimensions(
        val model: DimensionTileState,
    ) : EditUserCommand()

    data class GoToDimensionsSetup(
        val entry: TileSelection,
    ) : EditUserCommand()

    data object DismissKeyboardCommand : EditUserCommand()

    /**
     * A plain class, so two commands for the same user are not equal.
     */
    class LoadOtherUserItems(
        val user: User,
    ) : EditUserCommand()
}
