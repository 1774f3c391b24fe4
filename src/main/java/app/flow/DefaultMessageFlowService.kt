package app.flow

import app.mercury2.MercuryMessage
import app.repository.CurrentMessagesRepository
import app.scope2.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * While active, copies the current messages from the repository into one shared flow; the last
 * list is replayed to new collectors. Repeated activate calls keep the running collection.
 */
class DefaultMessageFlowService(
    private val currentMessagesRepository: CurrentMessagesRepository,
    private val backgroundScope: ScopeHolder,
) : MessageFlowService {
    private val messagesFlow = MutableSharedFlow<List<MercuryMessage>>(replay = 1)

    // Scope of the running collection; null while inactive.
    private var job: CoroutineScope? = null

    override fun activate() {
        synchronized(this) {
            if (job != null) return
            val scope = backgroundScope.scope
            scope.launch {
                currentMessagesRepository.observeMessages().collect { messagesFlow.emit(it) }
            }
            job = scope
        }
    }

    override fun deactivate() {
        synchronized(this) {
            job?.let { backgroundScope.cancel(it) }
            job = null
        }
    }

    override fun messages(): SharedFlow<List<MercuryMessage>> = messagesFlow.asSharedFlow()
}
