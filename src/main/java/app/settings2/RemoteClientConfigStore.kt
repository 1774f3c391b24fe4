package app.settings2

import app.telmelix.PreferenceStore
import com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi
import dispatch.Dispatcher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import logging.Logger
import network.ApiResponse

/**
 * [PreferenceStore] implementation backed by the client configurations API.
 *
 * Each [getOrDefault] call requests the configuration with the given name
 * and decodes its content with the supplied deserializer.
 *
 * Error semantics:
 *  - failed request, missing or blank content, or a decode/IO error ->
 *    return the default value and log.
 */
internal class RemoteClientConfigStore(
    private val api: ClientconfigurationsApi,
    private val json: Json,
) : PreferenceStore {

    override suspend fun <T> getOrDefault(
        name: String,
        defaultValue: T,
        deserializer: DeserializationStrategy<T>,
    ): T = fetchOrDefault(name, defaultValue, deserializer)

    private suspend fun <T> fetchOrDefault(
        name: String,
        defaultValue: T,
        deserializer: DeserializationStrategy<T>,
    ): T {
        return try {
            val response = Dispatcher.execute {
                api.getClientconfigurations(listOf(name))
            }
            when (response) {
                is ApiResponse.ApiSuccess -> {
                    // The request can return several entries, so only the one whose name matches
                    // exactly is used, and blank content counts as missing instead of reaching the
                    // decoder.
                    val data = response.body().items
                    val document = data
                        ?.firstOrNull { it.name == name }
                        ?.content
                        ?.takeIf { it.isNotBlank() }
                    if (document != null) {
                        // A decode failure throws here and becomes the default in the catch below.
                        json.decodeFromString(deserializer, document)
                    } else {
                        Logger.warn("[ClientConfig] '$name' missing or blank — using default")
                        defaultValue
                    }
                }
                else -> {
                    Logger.warn("[ClientConfig] '$name' fetch failed ($response) — using default")
                    defaultValue
                }
            }
        } catch (e: Exception) {
            // Any Exception from the request or decoding ends here, so callers get a value instead
            // of an exception.
            Logger.error(e, "[ClientConfig] '$name' decode/IO error — using default")
            defaultValue
        }
    }
}
