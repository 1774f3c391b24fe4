package app.messaging3

import android.util.Log
import app.model.BannerRenderModel
import app.model.Brand
import app.model.DomainTransferModal
import app.model.DomainMercuryMessage
import app.model.MessageCategory
import app.model.OfferType2
import app.mercury2.MercuryMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import java.util.Collections

/**
 * In-memory store of the current messages, together with the ids the user
 * dismissed and the ids that were removed.
 *
 * Compound updates of the state are guarded by a single lock.
 */
class CurrentMessagesRepository : app.repository.CurrentMessagesRepository {

    /**
     * MAX_DEPTH is compared with the number of ancestors, so a chain keeps at most 17 levels: the
     * root plus 16 nested children.
     */
    companion object {
        private const val TAG = "CurrentMessagesRepository"

        /** Number of ancestors after which descendants are truncated during child-reference linking. */
        private const val MAX_DEPTH = 16
    }

    private val messagesState = MutableStateFlow<List<DomainMercuryMessage>>(emptyList())
    private val dismissedIds = Collections.synchronizedSet<String>(LinkedHashSet())

    // Bumped on each dismissal so observers re-filter the current messages.
    private val dismissVersion = MutableStateFlow(0)

    // Ids of removed messages; they are left out of later batches.
    private val removedIds = Collections.synchronizedSet<String>(LinkedHashSet())

    // Guards updates that touch the message state and the id sets together.
    private val lock = Any()

    /**
     * Atomically replaces all messages. Each incoming message that was not
     * removed before is given [assetsPath], then stitched onto its child
     * messages via cross-message references.
     */
    override fun replaceMessages(messages: List<DomainMercuryMessage>, assetsPath: String?) {
        synchronized(lock) {
            // Removed ids are filtered out before linking, so they also vanish as children:
            // references to them find no pool entry and are dropped.
            messagesState.value = messages
                .filterNot { it.messageId in removedIds }
                .map { it: DomainMercuryMessage -> it.withAssetsPath(assetsPath) }
                .let { it: List<DomainMercuryMessage> -> linkChildMessages(it) }
            // Prune dismissed IDs that no longer exist in the message list
            val liveIds = messagesState.value.map { it.messageId }.toSet()
            // Dismissals of ids that are no longer in the list are forgotten, so a dismissed id
            // does not stay hidden if it returns in a later batch.
            dismissedIds.retainAll(liveIds)
        }
    }

    private fun linkChildMessages(messages: List<DomainMercuryMessage>): List<DomainMercuryMessage> {
        // If a batch repeats an id, associateBy keeps the last message with that id. Child
        // messages stay in the output as separate entries too.
        val pool = messages.associateBy { it.messageId }
        val resolved = LinkedHashMap<String, DomainMercuryMessage?>()
        for (message in pool.values) {
            resolveNode(pool, resolved, message.messageId, ancestors = emptySet())?.let { it: DomainMercuryMessage? ->
                it?.let { it1 ->
                    resolved.put(message.messageId, it1)
                }
            }
        }
        // A root lookup never yields null because every pool id resolves at depth zero.
        // filterNotNull only satisfies the nullable map type.
        return resolved.values.filterNotNull()
    }

    /**
     * Depth-first stitch of [id] into its child messages. [ancestors] is the set
     * of message IDs currently being expanded on the path from the root — a
     * child whose ID is already in the set is a cycle and resolves to `null`.
     * Returns `null` when [id] itself is unknown to the pool, so parents can
     * drop dangling references without failing the whole batch.
     */
    private fun resolveNode(
        pool: Map<String, DomainMercuryMessage>,
        resolved: MutableMap<String, DomainMercuryMessage?>,
        id: String,
        ancestors: Set<String>,
    ): DomainMercuryMessage? {
        if (id in ancestors) return null
        // The cache is used only at the root. A nested result depends on its ancestor chain (cycle
        // cuts, depth cap), so nested nodes are always rebuilt.
        if (ancestors.isEmpty()) resolved[id]?.let { return it }
        val source = pool[id] ?: run {
            Log.d(TAG, "unifyChildReferences: childMessageId $id not in batch — dropping reference")
            return null
        }
        if (ancestors.size >= MAX_DEPTH) {
            Log.w(TAG, "unifyChildReferences: depth cap $MAX_DEPTH hit at $id — truncating descendants")
            // The node at the cap is kept, but the children of every display are emptied, so
            // deeper references are cut rather than failing.
            return source.copy(displays = source.displays.map { it.copy(children = emptyList()) })
        }
        val chain = ancestors + id
        val displays = source.displays.map { display ->
            if (display.childMessageIds.isEmpty()) return@map display
            // Duplicate child ids in one display are linked once. For A→B→A, B's display drops A
            // as a cycle.
            val children = display.childMessageIds.distinct()
                .mapNotNull { resolveNode(pool, resolved, it, chain) }
            display.copy(children = children)
        }
        return source.copy(displays = displays).also {
            if (ancestors.isEmpty()) resolved[id] = it
        }
    }

    override fun getActiveMessages(): List<MercuryMessage> =
        messagesState.value.filter { it.messageId !in dismissedIds }.mapNotNull { it.toPresentation() }

    override fun observeMessages(): Flow<List<MercuryMessage>> =
        combine(messagesState, dismissVersion) { messages, _ ->
            messages.filter { it.messageId !in dismissedIds }.mapNotNull { it.toPresentation() }
        }

    override fun dismissMessage(messageId: String) {
        synchronized(lock) {
            if (dismissedIds.add(messageId)) dismissVersion.value = dismissVersion.value + 1
        }
    }

    override fun removeMessage(messageId: String) {
        synchronized(lock) {
            // The More-Sites check comes first, so such a message keeps both its dismissal and its
            // place.
            val message = findTopLevelMessage(messageId)
            if (message != null && message.isMoreSitesMessage()) return
            dismissedIds.remove(messageId)
            // An unknown id loses its dismissal but is not marked removed, so later batches can
            // still bring it in.
            if (message == null) return
            removedIds.add(messageId)
            // The identity filter removes only this top-level instance. Entries that share the id
            // but are CHILD-typed stay.
            messagesState.value = messagesState.value.filter { it !== message }
        }
    }

    /**
     * More-Sites messages with a web presentation are never removed.
     */
    private fun DomainMercuryMessage.isMoreSitesMessage(): Boolean =
        offer.offerType == OfferType2.MORE_SITES && isWebPresentation()

    override fun findFirstByOfferType(offerType: OfferType2): DomainMercuryMessage? =
        messagesState.value.firstOrNull {
            it.messageType != MessageCategory.CHILD && it.offer.offerType == offerType && it.messageId !in dismissedIds
        }

    override fun findTopLevelMessage(messageId: String): DomainMercuryMessage? =
        messagesState.value.firstOrNull {
            it.messageId == messageId && it.messageType != MessageCategory.CHILD
        }

    override fun clearAll() {
        synchronized(lock) {
            messagesState.value = emptyList()
            dismissedIds.clear()
            removedIds.clear()
        }
    }

    override fun getMessageDetail(messageId: String): BannerRenderModel? =
        findTopLevelMessage(messageId)?.let { BannerRenderModel.fromMessage(message = it) }

    override fun getMessageWithBrand(messageId: String, brand: Brand, targetDisplayId: String?): DomainTransferModal? =
        findTopLevelMessage(messageId)?.let { DomainTransferModal.create(message = it, brand = brand, targetDisplayId = targetDisplayId) }

    override fun getMessagesByOfferType(offerType: OfferType2): List<DomainMercuryMessage> =
        messagesState.value.filter { it.messageType != MessageCategory.CHILD && it.offer.offerType == offerType && it.messageId !in dismissedIds }
}
