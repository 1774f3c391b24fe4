package app.design

import S.b_2
import androidx.compose.runtime.Composable
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.CornerRadiusRoles

/**
 * Provides named corner radius shapes.
 */
interface CornerRadii {

    @Composable fun resolveRadius(role: CornerRadiusRole): b_2

    val lg: b_2
        /**
         * Every named radius is a composable lookup through resolveRadius, so implementers only
         * override that one method.
         */
        @Composable get() = resolveRadius(CornerRadiusRoles.lg())

    val md: b_2
        @Composable get() = resolveRadius(CornerRadiusRoles.md())

    val xl: b_2
        @Composable get() = resolveRadius(CornerRadiusRoles.xl())

    val full: b_2
        @Composable get() = resolveRadius(CornerRadiusRoles.full())
}
