/*
 * Maps abstract button roles to a concrete DALButtonType and DALButtonColorPalette; both are
 * @Composable, so they resolve during composition.
 */
package button

import androidx.compose.runtime.Composable
import com.e2p.dal.ButtonColorPaletteRole
import com.e2p.dal.ButtonTypeRole

interface ButtonStyles {
    @Composable
    fun resolveType(
        buttonType: ButtonTypeRole,
    ): DALButtonType

    @Composable
    fun resolvePalette(
        buttonPalette: ButtonColorPaletteRole,
    ): DALButtonColorPalette
}
