/*
 * Creates the three IP utility API clients by having the given Retrofit instance build an
 * implementation of each interface. The module keeps no state, so each client uses whatever base
 * URL and converters that Retrofit was configured with.
 */
package com.e2p.network._openapigen.iputils._di

import com.e2p.network._openapigen.iputils._api.IpblocksApi
import com.e2p.network._openapigen.iputils._api.IplocationsApi
import com.e2p.network._openapigen.iputils._api.ResolveApi
import retrofit2.Retrofit

public class IPUtilsApiNetworkModule {
  public fun ipblocksApi(retrofit: Retrofit): IpblocksApi =
      retrofit.create(IpblocksApi::class.java)

  public fun iplocationsApi(retrofit: Retrofit): IplocationsApi =
      retrofit.create(IplocationsApi::class.java)

  public fun resolveApi(retrofit: Retrofit): ResolveApi = retrofit.create(ResolveApi::class.java)
}
