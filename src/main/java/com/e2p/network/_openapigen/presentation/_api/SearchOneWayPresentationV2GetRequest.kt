package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import com.e2p.network._openapigen.presentation._enum.OneWaySearchSortOrder
import com.e2p.network._openapigen.presentation._enum.SeekGender
import kotlinx.serialization.Serializable

@Serializable
public data class SearchOneWayPresentationV2GetRequest @JvmOverloads constructor(
  /**
   * Return only the first 'MaxResults' rows from the full result set.
   */
  public val maxResults: Int? = null,
  /**
   * The index of the page to be returned.
   */
  public val pageIndex: Int,
  /**
   * The maximum number of result rows to be returned.
   */
  public val pageSize: Int,
  public val pageOffset: Int? = null,
  public val paramsKey: String? = null,
  /**
   * The specified own gender option(s).
   */
  public val gender: Gender? = null,
  /**
   * The specified gender option(s) to seek.
   */
  public val genderSeek: SeekGender? = null,
  /**
   * The lower limit to apply when selecting results based on age.
   */
  public val lAge: Int? = null,
  /**
   * The upper limit to apply when selecting results based on age.
   */
  public val uAge: Int? = null,
  /**
   * The lower limit to apply when selecting results on height.
   */
  public val lHeight: Float? = null,
  /**
   * The upper limit to apply when selecting results on height.
   */
  public val uHeight: Float? = null,
  /**
   * The measurement unit to apply when interpreting [lHeight] and [uHeight].
   */
  public val heightUnit: HeightUnit? = null,
  /**
   * Whether the search should return only certified members.
   */
  public val certifiedOnly: Boolean,
  /**
   * Whether the search should return only selfie-verified members.
   */
  public val selfieVerifiedOnly: Boolean,
  /**
   * The country specified.
   */
  public val countryCode: Int? = null,
  /**
   * The Admin1 geo area specified.
   */
  public val stateCode: Int? = null,
  /**
   * The Admin2 geo area specified.
   */
  public val cityCode: Int? = null,
  /**
   * The postal-code specified.
   */
  public val postalCode: String? = null,
  /**
   * The range/radius (in [distanceUnit] units) of the search when applying location filters.
   */
  public val distance: Int? = null,
  /**
   * The distance measurement system applied in search.
   */
  public val distanceUnit: DistanceUnit? = null,
  /**
   * Whether the search should return only members currently online.
   */
  public val onlineOnly: Boolean,
  /**
   * Whether the search should return only members available to chat.
   */
  public val chatOnly: Boolean,
  /**
   * The specified survey answers.
   */
  public val answerIds: List<Int>? = null,
  public val latitude: Double? = null,
  public val longitude: Double? = null,
  /**
   * The specified search keyword.
   */
  public val keyword: String? = null,
  public val orderBy: OneWaySearchSortOrder? = null,
  /**
   * The site whose members are searched.
   */
  public val siteCode: Int? = null,
  /**
   * Whether top-spot members should be included in the search.
   */
  public val withTopSpot: Boolean? = null,
  /**
   * Whether super-like members should be included in the search.
   */
  public val withGalteRex: Boolean? = null,
  /**
   * Whether or not a member's Selfie verification status should be rendered.
   */
  public val includeSelfieVerificationStatus: Boolean,
  /**
   * Whether or not a member's Interest caption should be rendered.
   */
  public val includeInterestCaption: Boolean,
  /**
   * Which member attribute types should be returned in results.
   */
  public val includeSelfAttributeType: List<AttributeType?>? = null,
)
