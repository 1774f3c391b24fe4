/*
 * Shows one context menu at a time. show publishes a new session into Compose state and suspends
 * until that session is closed, then clears the state. ContextMenu renders whatever session is
 * current, and dismiss closes it, which lets show return.
 */
package app.contextmenu

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import app.menu.ContextMenuScope
import kotlinx.coroutines.channels.Channel

/**
 * Shows one context menu at a time; the active session is rendered by [ContextMenu] until it is closed.
 */
class BasicTextContextMenuProvider(private val contextMenuBlock: @Composable (ContextMenuScope.(DataProvider, () -> LayoutCoordinates?) -> Unit)) :
    ContextMenuProvider {
    private val mutatorMutex = MutatorMutex()
    /**
     * Compose state, so ContextMenu recomposes when a session is published or cleared; null means
     * no menu is shown.
     */
    private val session = mutableStateOf<ContextMenuSession?>(null)

    private fun updateSession(session: ContextMenuSession?) {
        this@BasicTextContextMenuProvider.session.value = session
    }

    inner class ContextMenuSession(val dataProvider: DataProvider) : ContextMenuScope {
        /**
         * receive in awaitDismiss suspends until close sends on this channel.
         */
        private val channel = Channel<Unit>()

        suspend fun awaitDismiss() {
            channel.receive()
        }

        override fun close() {
            channel.trySend(Unit)
        }
    }

    override suspend fun show(dataProvider: DataProvider) {
        val session = ContextMenuSession(dataProvider)

        // mutate cancels a still-running earlier show and waits for it to release the mutex, so
        // its finally clears the old session before this one is published.
        mutatorMutex.mutate {
            try {
                updateSession(session)
                session.awaitDismiss()
            } finally {
                // Runs in finally so the menu is also hidden when show is cancelled.
                updateSession(null)
            }
        }
    }

    @Composable
    internal fun ContextMenu(anchorProvider: () -> LayoutCoordinates?) {
        val session = this.session.value ?: return
        contextMenuBlock(session, session.dataProvider, anchorProvider)
    }

    internal fun dismiss() {
        session.value?.close()
    }
}
