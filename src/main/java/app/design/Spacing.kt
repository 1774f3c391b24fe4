package app.design

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.e2p.dal.SpacingRole
import com.e2p.dal.SpacingRoles

/**
 * Provides semantic spacing values, resolved by [SpacingRole].
 */
interface Spacing {

    @Composable fun resolveSpacing(role: SpacingRole): Float

    /** The spacing as Dp, the form the DAL defaults and screens call. */
    @Composable fun resolve(role: SpacingRole): Dp = resolveSpacing(role).dp

    /** Index form of [resolve]: DesignTokens.spacing[role]. */
    @Composable operator fun get(role: SpacingRole): Dp = resolve(role)

    val lg: Float
        /**
         * These getters are composable, so they can only be read during composition.
         */
        @Composable get() = resolveSpacing(SpacingRoles.lg)

    val md: Float
        @Composable get() = resolveSpacing(SpacingRoles.md)

    val xl: Float
        @Composable get() = resolveSpacing(SpacingRoles.xl)

    /**
     * The underscore prefix is needed because Kotlin identifiers cannot start with a digit; it
     * maps to twoXl.
     */
    val _2xl: Float
        @Composable get() = resolveSpacing(SpacingRoles.twoXl)

    val sm: Float
        @Composable get() = resolveSpacing(SpacingRoles.sm)

    val xs: Float
        @Composable get() = resolveSpacing(SpacingRoles.xs)

    val _3xl: Float
        @Composable get() = resolveSpacing(SpacingRoles.threeXl)
}
