package app.model

import android.util.Log

/**
 * The recursive slice of [batch] reachable from this message via each display's childMessageIds,
 * including this message. Cycle-safe via a visited set; per-tree and not global. Builds an index
 * keyed by messageId so traversal is O(n); sized to batch.size to avoid rehash during insert.
 * Child ids that don't resolve to a message in the batch are dropped (logged), not followed.
 */
internal fun DomainMercuryMessage.collectSubtree(batch: List<DomainMercuryMessage>): List<DomainMercuryMessage> {
    // For example, 12 messages give a capacity of 17, which is above the resize threshold; if two
    // messages share a messageId, the later one wins.
    val index = buildMap(capacity = (batch.size / 0.75f).toInt() + 1) {
        batch.forEach { put(it.messageId, it) }
    }
    // Insertion order keeps the depth-first visit order, with this message first.
    val visited = LinkedHashMap<String, DomainMercuryMessage>()
    index.addSubtreeMessages(this, visited)
    return visited.values.toList()
}

private fun Map<String, DomainMercuryMessage>.addSubtreeMessages(
    parent: DomainMercuryMessage,
    acc: LinkedHashMap<String, DomainMercuryMessage>
) {
    // put returns the earlier entry, so a non-null result means this message was already visited;
    // returning here stops cycles and shared children.
    if (acc.put(parent.messageId, parent) != null) {
        return
    }
    parent.displays.flatMap { it.childMessageIds }.distinct().forEach { childId ->
        val child = this[childId]
        if (child != null) {
            addSubtreeMessages(child, acc)
        } else {
            Log.d("MessageSubtree", "subtreeWithin: childMessageId $childId not in batch - dropping reference")
        }
    }
}
