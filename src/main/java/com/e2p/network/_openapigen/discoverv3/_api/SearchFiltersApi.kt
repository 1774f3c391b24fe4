package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.discoverv3._enum.FilterMode
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface SearchFiltersApi {
  /**
   * The argument is named material here but FilterMode in its annotation; it defaults to null.
   */
  @KotlinxSerializationApi
  @f_2("/api/search/filters")
  public suspend fun getSearchFilters(
    @t_2("FilterMode")
    material: FilterMode? = null,
  ): w_2<SearchFiltersGetResponse>
}
