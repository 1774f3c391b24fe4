/*
 * Carries a desktop user profile payload: the profile plus optional collections of commonalities,
 * communities, similarities, verifications, stories and suggestions, along with a rank and
 * location.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Only rank lacks a default, so decoding fails when it is absent; every other field may be missing
 * and becomes null.
 */
@Serializable
data class UserProfileDesktopGetResponse @JvmOverloads constructor (
    
    val profile: ObsoleteUserProfileGetResponse? = null,
    
    val commonalities: UserProfileDesktopCommonalityCollectionResponse? = null,
    
    val communities: PagedCollectionResponseOfString? = null,
    
    val similarities: UserProfileDesktopUserSimilaritiesGetResponse? = null,
    
    val verifications: UserProfileDesktopGetResponseUserVerificationsCollectionResponse? = null,
    
    val userStories: CollectionResponseOfObject? = null,
    
    val youMightLike: CollectionResponseOfObject? = null,
    
    val rank: Int,
    
    val location: String? = null,
    
)
