package media.playback

import lu.g_2
import status.AppState
import status.RtnState

interface PlaybackSourceStore {
    fun sourceFlow(): g_2<RtnState>
    /**
     * isPlayable suspends, so it can only be called from a coroutine.
     */
    suspend fun isPlayable(url: String): Boolean
    fun attachSource(source: AppState)
}
