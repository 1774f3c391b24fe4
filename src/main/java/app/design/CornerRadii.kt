/*
 * Declares corner shapes resolved by role; each named getter passes a fixed CornerRadiusRoles
 * value to resolveRadius, so implementers supply only that one method.
 */
package app.design

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.CornerRadiusRoles

/**
 * Provides named corner radius shapes.
 */
interface CornerRadii {

    /**
     * Composable, so the named getters may only be read during composition.
     */
    @Composable fun resolveRadius(role: CornerRadiusRole): CornerBasedShape

    val lg: CornerBasedShape
        @Composable get() = resolveRadius(CornerRadiusRoles.lg)

    val md: CornerBasedShape
        @Composable get() = resolveRadius(CornerRadiusRoles.md)

    val xl: CornerBasedShape
        @Composable get() = resolveRadius(CornerRadiusRoles.xl)

    val full: CornerBasedShape
        @Composable get() = resolveRadius(CornerRadiusRoles.full)
}
