package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileCaptureElementType
import kotlinx.serialization.Serializable

/**
 * Represents an element of a profile completion configuration.
 *
 * @property isSkippable Indicates whether the element can be skipped.
 * @property minCount The minimum count for this element.
 * @property name The name of the element.
 * @property type The type of the element.
 * @property attributeId The ID of the attribute associated with this element, if any.
 */
@Serializable
public data class ProfileCompletionElement @JvmOverloads constructor(
  public val isSkippable: Boolean,
  public val minCount: Int,
  public val name: String? = null,
  public val type: ProfileCaptureElementType? = null,
  public val attributeId: Int? = null,
)
