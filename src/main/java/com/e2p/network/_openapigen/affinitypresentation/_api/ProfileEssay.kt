/*
 * Holds one profile essay entry as a serializable data class; only essayId, isEditable and
 * isShowOnProfileUserEditable have no default and must be supplied.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeCategory
import kotlinx.serialization.Serializable

/**
 * When decoding, fields with a null default may be missing from the input, but a missing required
 * field makes decoding fail.
 */
@Serializable
data class ProfileEssay @JvmOverloads constructor(
  val essayId: Int,
  val essayTitle: String? = null,
  val isEditable: Boolean,
  val isPublicVisible: Boolean? = null,
  val isShowOnProfileUserEditable: Boolean,
  val minCharacters: Int? = null,
  val maxCharacters: Int? = null,
  val categoryId: ProfileAttributeCategory? = null,
)
