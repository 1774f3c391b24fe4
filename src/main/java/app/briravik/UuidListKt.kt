/*
 * Converts messages to UUIDs, silently skipping any whose id does not parse.
 */
package app.briravik

import app.mercury2.MercuryMessage
import java.util.UUID

fun Iterable<MercuryMessage>.toUuids(): List<UUID> =
    mapNotNull { message ->
        runCatching { UUID.fromString(message.messageId) }.getOrNull()
    }
