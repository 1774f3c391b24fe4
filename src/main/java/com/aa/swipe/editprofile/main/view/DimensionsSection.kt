/*
 * Wraps the dimension-tile section in SwipeTheme, creating a DimensionsSectionContent with the
 * same tile state and activity each time it composes.
 */
package com.aa.swipe.editprofile.main.view

import androidx.compose.runtime.Composable
import app.dimension.tiles.DimensionTileState
import com.aa.swipe.ui.compose.theme.SwipeTheme

class DimensionsSection(
    private val model: DimensionTileState,
    private val activity: EditUserActivity
) {

    @Composable
    fun renderContent(){
        SwipeTheme {
            DimensionsSectionContent(model, activity).renderContent()
        }
    }

}
