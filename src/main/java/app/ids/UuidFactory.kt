package app.ids

import java.util.UUID

/**
 * Makes new ids: `UuidFactory { UUID.randomUUID() }` in the app.
 */
fun interface UuidFactory {
    fun create(): UUID
}
