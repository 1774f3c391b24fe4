/*
 * Fetches the configuration of several features in one request and returns a map from each
 * lowercased feature name to its decoded model. The value is null where the server sent nothing or
 * the content would not decode.
 */
package clientconfig

import app.result.ApiResult
import clientconfigmodel.ClientConfigKey
import com.e2p.features.clientconfig.domain.models.CommunitiesClientConfig
import com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi
import kotlinx.serialization.json.Json

/**
 * The features' client configurations, read from the server's client configurations by name: a map from each
 * lowercased name to its content, decoded as that feature's configuration model.
 */
class ClientConfigRepository(private val api: ClientconfigurationsApi) {
    suspend fun fetchConfigs(requiredFeatures: List<ClientConfigKey>): ApiResult<Map<String, Any?>> {
        val response = api.getClientconfigurations(name = requiredFeatures.map { it.key })
        val items = response.body()?.items
        // A failed call or a missing items list gives NetworkError with the HTTP code and no
        // partial map.
        if (!response.isSuccessful || items == null) return ApiResult.NetworkError(response.code())
        val configs = requiredFeatures.associate { key ->
            val content = items.firstOrNull { it.name.equals(key.key, ignoreCase = true) }?.content
            // Names match case-insensitively and the first match wins; e.g. Communities is stored
            // under communities.
            key.key.lowercase() to content?.let { decode(key, it) }
        }
        return ApiResult.Success(configs, response.code())
    }

    /**
     * Any decode exception becomes null instead of failing the whole fetch. The when is an
     * expression over the enum, so a new key cannot compile without its own branch.
     */
    private fun decode(key: ClientConfigKey, content: String): Any? = runCatching {
        when (key) {
            ClientConfigKey.Communities -> json.decodeFromString<CommunitiesClientConfig>(content)
        }
    }.getOrNull()

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
