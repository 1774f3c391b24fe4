/*
 * Resolves text styles by role; resolve only forwards to resolveTypography, so implementers supply
 * just that method.
 */
package app.design

import androidx.compose.runtime.Composable
import com.e2p.dal.TypographyRole
import androidx.compose.ui.text.TextStyle

interface Typography {
    @Composable
    fun resolveTypography(role: TypographyRole): TextStyle

    @Composable
    fun resolve(role: TypographyRole): TextStyle = resolveTypography(role)
}
