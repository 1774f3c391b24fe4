/*
 * Draws the profile's dimension tiles from the given state. Each tile click goes to the activity's
 * editUserViewModel as EditUserAction.DimensionTapped, carrying the value the click callback
 * received.
 */
package com.aa.swipe.editprofile.main.view

import androidx.compose.runtime.Composable
import app.dimension.tiles.DimensionTileState
import app.editprofile.DimensionProfileSection
import com.aa.swipe.editprofile.main.model.EditUserAction

class DimensionsSectionContent(
    private val model: DimensionTileState,
    private val activity: EditUserActivity
) {
    @Composable
    fun renderContent(){
            DimensionProfileSection(
                model = model,
                onTileClick = { activity.editUserViewModel.dispatchAction(EditUserAction.DimensionTapped(it)) }
            )
    }
}
