/*
 * Declares one suspending read of a named preference, decoded with the caller's kotlinx
 * deserializer.
 */
package app.telmelix

import kotlinx.serialization.DeserializationStrategy

interface PreferenceStore {
    suspend fun <T : Any> getSerializable(
        name: String,
        defaultValue: T,
        deserializer: DeserializationStrategy<T>
    ): T
}
