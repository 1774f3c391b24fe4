package app.ui.icons

import androidx.compose.runtime.Composable
import r1.e_2

/**
 * Interface for an icon factory.
 */
fun interface IconFactory {
    /**
     * Creates an icon for rendering.
     *
     * @param assetKey The asset key of the icon
     * @return the icon content
     */
    @Composable
    fun createIcon(assetKey: String): e_2
}
