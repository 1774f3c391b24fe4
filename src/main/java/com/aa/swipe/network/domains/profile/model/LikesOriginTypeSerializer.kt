/*
 * Serializes LikesOriginType through ApiEnumerationSerializer, resolving decoded codes with
 * fromValue.
 */
package com.aa.swipe.network.domains.profile.model

import com.aa.swipe.network.domains.ApiEnumerationSerializer

object LikesOriginTypeSerializer :
  ApiEnumerationSerializer<LikesOriginType>(
    "LikesOriginType",
    LikesOriginType.Companion::fromValue
  )
