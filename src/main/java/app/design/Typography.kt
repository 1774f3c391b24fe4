package app.design

import androidx.compose.runtime.Composable
import com.e2p.dal.TypographyRole
import r1.l1_2

interface Typography {
    /**
     * Composable, so it can only be called during composition.
     */
    @Composable
    fun resolveTypography(role: TypographyRole): l1_2
}
