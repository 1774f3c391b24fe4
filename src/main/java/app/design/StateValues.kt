package app.design

import androidx.compose.runtime.Composable
import com.e2p.dal.StateRole

/**
 * Provides interactive state values, resolved by [StateRole].
 */
interface StateValues {

    /**
     * Returns a Float per state role, and can only be called during composition.
     */
    @Composable fun resolveState(role: StateRole): Float

    @Composable fun resolve(role: StateRole): Float = resolveState(role)

    /** Index form of [resolve]: DesignTokens.state[role]. */
    @Composable operator fun get(role: StateRole): Float = resolveState(role)
}
