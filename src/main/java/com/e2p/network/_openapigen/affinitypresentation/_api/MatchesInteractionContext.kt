/*
 * Serializable value describing one media item, where only mediaId is required; @JvmOverloads lets
 * Java callers leave out trailing fields, which then default to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import kotlinx.serialization.Serializable

@Serializable
data class MatchesInteractionContext @JvmOverloads constructor(
  val mediaId:String,
  val mediaType:ContextItemType?=null,
  val mediaUri:String?=null,
  val titleText:String?=null,
  val contentText:String?=null
)
