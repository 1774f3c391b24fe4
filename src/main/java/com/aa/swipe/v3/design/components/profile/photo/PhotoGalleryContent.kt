package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

/**
 * Holds the static composable content slots used by the photo gallery.
 */
object PhotoGalleryContent {
    
    /**
     * Close button content
     */
    private val closeButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .size(30.dp),
            tint = DesignTokens.Color.OnDarkBackground.primary.color
        )
    }
    

    /**
     * Static reference for close button content
     */
    fun getCloseButtonContent(): @Composable () -> Unit = PhotoGalleryContent.closeButtonContent
}
