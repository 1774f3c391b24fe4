/*
 * Carries one profile for a showcase promotion and nests lists of ShowcasePromotionPhotoDto and
 * ShowcasePromotionDetailDto. The properties heightCm, bio, interests, details, city and state may
 * be null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShowcasePromotionUserProfileDto(
    val targetBrand: String,
    val targetBrandDescription: String,
    val messageId: String,
    val firstName: String,
    val photos: List<ShowcasePromotionPhotoDto>,
    val age: Int,
    val gender: String,
    val heightCm: Float?,
    val bio: String?,
    val interests: List<String>?,
    val details: List<ShowcasePromotionDetailDto>?,
    val city: String?,
    val state: String?,
    val sharedSearchTerms: List<String>,
)
