/*
 * Converts generated OpenAPI client-configuration response types into the app's domain models.
 */
package config.mapper

import com.aa.swipe.network.domains.infrastructure.model.ClientConfiguration
import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import com.e2p.network._openapigen.infrastructure._api.ClientConfigurationsGetResponseItem
import com.e2p.network._openapigen.infrastructure._api.CollectionResponseOfGetResponseItem

/**
 * Copies name, description and content one to one, with no transformation.
 */
fun ClientConfigurationsGetResponseItem.toClientConfiguration(): ClientConfiguration {
    return ClientConfiguration(
        name = name,
        description = description,
        content = content,
    )
}

/**
 * A null items list becomes an empty result, so a response without items maps to
 * ClientConfigurationResult with items = [].
 */
fun CollectionResponseOfGetResponseItem.toClientConfigurationResult(): ClientConfigurationResult {
    return ClientConfigurationResult(
        items = items.orEmpty().map { it.toClientConfiguration() },
    )
}
