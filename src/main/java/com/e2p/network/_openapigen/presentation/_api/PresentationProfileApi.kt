/*
 * Declares a suspending Retrofit GET for a profile presentation, where nearly every parameter is a
 * Boolean flag asking the server to add one more section. The unit enums come from the discoverv3
 * and eepresentation packages, so this interface depends on their values, and TrackingId is passed
 * through as a plain string. Null arguments are left out of the URL, so callers set only the
 * sections they need.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.discoverv3._enum.DistanceUnit
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface PresentationProfileApi {
  /**
   * A call such as getPresentationProfile(userId = id, includePhotos = true, distanceUnit = unit)
   * sends only UserId, IncludePhotos=true and DistanceUnit, with the enum turned into a string by
   * Retrofit. Flag names differ from sibling endpoints, for example
   * IncludePhoneVerificationsStatus here versus IncludePhoneVerificationStatus in the matches
   * call, so copy each name exactly.
   */
  @GET(value = "/api/presentation/profile")
  @KotlinxSerializationApi
  public suspend fun getPresentationProfile(@Query(value = "UserId") userId: String? = null,
      @Query(value = "IncludeUserSummary") includeUserSummary: Boolean? = null, @Query(value
      = "IncludeUserRank") includeUserRank: Boolean? = null, @Query(value =
      "IncludeInteractionSummary") includeInteractionSummary: Boolean? = null, @Query(value =
      "IncludeMatchPhone") includeMatchPhone: Boolean? = null, @Query(value = "IncludeSchools")
      includeSchools: Boolean? = null, @Query(value = "IncludeSimilarities") includeSimilarities:
      Boolean? = null, @Query(value = "IncludePhotos") includePhotos: Boolean? = null, @Query(value =
      "IncludePendingPhotos") includePendingPhotos: Boolean? = null, @Query(value =
      "IncludePhotoCaptions") includePhotoCaptions: Boolean? = null, @Query(value =
      "IncludePhotoTags") includePhotoTags: Boolean? = null, @Query(value =
      "IncludeCertifications") includeCertifications: Boolean? = null, @Query(value =
      "IncludeBlocks") includeBlocks: Boolean? = null, @Query(value = "IncludePrivateMode")
      includePrivateMode: Boolean? = null, @Query(value = "IncludeInteractionSummaryText")
      includeInteractionSummaryText: Boolean? = null, @Query(value = "IncludeCoachingState")
      includeCoachingState: Boolean? = null, @Query(value = "WithGalteRex") withGalteRex:
      Boolean? = null, @Query(value = "WithSubscriptionStatus") withSubscriptionStatus: Boolean? =
      null, @Query(value = "WithTopSpot") withTopSpot: Boolean? = null, @Query(value =
      "DistanceUnit") distanceUnit: DistanceUnit? = null, @Query(value = "HeightUnit") heightUnit:
      HeightUnit? = null, @Query(value = "TrackingId") trackingId: String? = null, @Query(value =
      "IncludePhoneVerificationsStatus") includePhoneVerificationsStatus: Boolean? = null, @Query(
      value = "IncludeInstagramUserSummary") includeInstagramUserSummary: Boolean? = null, @Query(
      value = "IncludeInterestCaption") includeInterestCaption: Boolean? = null):
      Response<ProfilePresentationGetResponse>
}
