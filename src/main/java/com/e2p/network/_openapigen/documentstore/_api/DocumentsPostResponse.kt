/*
 * Holds a document post response as a serializable data class; each field is nullable with a null
 * default, so missing JSON keys decode as null.
 */
package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * JvmOverloads lets Java callers omit trailing arguments, and modifiedOn is converted through
 * InstantSerializer.
 */
@Serializable
public data class DocumentsPostResponse @JvmOverloads constructor(
  public val content: String? = null,
  public val documentId: Int? = null,
  public val versionNum: Int? = null,
  public val platformId: Long? = null,
  public val modifiedBy: String? = null,
  @Serializable(with = InstantSerializer::class)
  public val modifiedOn: Instant? = null,
)
