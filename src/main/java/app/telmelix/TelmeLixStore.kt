package app.telmelix

import com.e2p.feature.telmelix.domain.model.TelmeLixDimensions
import kotlinx.coroutines.flow.StateFlow

/**
 * state is a StateFlow, so it always holds a current value for new collectors.
 */
interface TelmeLixStore {
    /** Hot stream of the current photo studio dimensions. */
    val state: StateFlow<TelmeLixDimensions>

    suspend fun commit()
}
