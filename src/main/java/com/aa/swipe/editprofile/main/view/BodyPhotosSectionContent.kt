/*
 * Draws the body-photos studio screen inside the SwipeThemeV2 theme, building a new
 * BodyPhotosStudioContent for the same activity each time it composes.
 */
package com.aa.swipe.editprofile.main.view

import androidx.compose.runtime.Composable
import com.aa.swipe.ui.compose.theme.SwipeThemeV2

class BodyPhotosSectionContent(private val activity: EditUserActivity) {
    @Composable
    fun renderContent() {
        SwipeThemeV2 {
            BodyPhotosStudioContent(activity).renderContent()
        }
    }
}
