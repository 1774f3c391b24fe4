package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface UserfeaturesApi {
  /**
   * siteFeatureSetId is optional, and callers must null-check the result before reading the
   * features.
   */
  @KotlinxSerializationApi
  @f_2("/api/userfeatures")
  public suspend fun getUserfeatures(@t_2("siteFeatureSetId") siteFeatureSetId: Long? = null):
      w_2<UserFeaturesGetResponse>?
}
