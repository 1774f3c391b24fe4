package com.aa.swipe.editprofile.main.view

import androidx.compose.runtime.Composable
import app.dimension.tiles.DimensionTileState
import com.aa.swipe.editprofile.main.model.EditUserAction

class DimensionsSectionContent(
    private val model: DimensionTileState,
    private val activity: EditUserActivity
) {
    @Composable
    fun renderContent(){
            dimensionsection.editProfileSection(
                model = model,
                onSelect = { activity.editUserViewModel.dispatch(EditUserAction.DimensionTapped(it)) }
            )
    }
}
