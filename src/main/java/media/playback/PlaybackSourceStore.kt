/*
 * Exposes a stream of RtnState values and a suspending playability check for a URL, and attaches
 * an AppState source.
 */
package media.playback

import kotlinx.coroutines.flow.Flow
import status.AppState
import status.RtnState

interface PlaybackSourceStore {
    fun sourceFlow(): Flow<RtnState>
    suspend fun isPlayable(url: String): Boolean
    fun attachSource(source: AppState)
}
