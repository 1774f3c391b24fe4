/*
 * Fetches client configurations by name through the generated API, running the request via the
 * base class's executeCall and converting its payload with toClientConfigurationResult.
 */
package com.aa.swipe.network.domains.infrastructure.service

import com.aa.swipe.network.domains.infrastructure.model.ClientConfigurationResult
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi
import javax.inject.Provider
import config.mapper.toClientConfigurationResult

class ClientConfigurationService(api: Provider<ClientconfigurationsApi>) :
  BaseRetrofitService<ClientconfigurationsApi>(api) {
  suspend fun fetchClientConfigurations(
    names: List<String>,
    maxResults: Int? = null,
  ): ApiResponse<ClientConfigurationResult> {
    // names and maxResults pass through unchanged, so a null maxResults is sent as null rather
    // than replaced with a default.
    val result = executeCall { getApi().getClientconfigurations(names, maxResults) }
    return result.mapResult { it.toClientConfigurationResult() }
  }
}
