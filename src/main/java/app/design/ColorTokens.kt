package app.design

import N0.i0_2
import com.e2p.dal.ColorRole
import androidx.compose.runtime.Composable

interface ColorTokens {
    /**
     * Composable, so the returned value may depend on composition locals.
     */
    @Composable
    fun colorFor(role: ColorRole): i0_2
}
