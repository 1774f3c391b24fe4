package app.design

import androidx.compose.ui.graphics.Brush
import com.e2p.dal.ColorRole
import androidx.compose.runtime.Composable

interface ColorTokens {
    /**
     * Composable, so the returned value may depend on composition locals.
     */
    @Composable
    fun colorFor(role: ColorRole): Brush

    /** The form the DAL defaults and screens call. */
    @Composable
    fun resolve(role: ColorRole): Brush = colorFor(role)
}
