/*
 * Models a profile navigation response as a kotlinx-serializable data class in which every part is
 * nullable, so any subset of its nested responses may be present.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Because every property has a null default, decoding accepts JSON that omits any key.
 */
@Serializable
public data class UserProfileNavigationServiceUserProfileNavigationResponse @JvmOverloads constructor(
    public val profileSummary: UserSummaryLookupGetResponseItem? = null,
    public val primaryPhoto: PhotoResponseBuilderPhotoResponse? = null,
    public val photos: PagedCollectionResponseOfPhotoResponse? = null,
    public val interactionSummary: ObsoleteUserInteractionSummaryGetResponse? = null,
    public val chatAvailability: UserProfileNavigationServiceChatAvailabilityGetResponse? = null,
    public val accountPhone: PhoneVerificationsGetResponse? = null,
    public val profileVisibility: UserProfileNavigationServiceProfileVisibilityResponse? = null,
    public val location: String? = null,
)
