package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.HeightUnit

import retrofit2.Response

/**
 * userId, like every other argument, defaults to null, so nothing here forces a profile to be
 * named. Both the returned wrapper and its payload may be null.
 */
public interface PresentationDynamicprofileApi{

    /**
     * Nos permite cargar la información del perfil de un usuario.
     *
     * @return [DynamicProfilePresentationGetResponse]
     */
    @KotlinxSerializationApi
    @retrofit2.http.GET("/api/presentation/dynamicprofile")
    public suspend fun getPresentationDynamicprofile(@retrofit2.http.Query("UserId") userId: kotlin.String? = null, @retrofit2.http.Query("HeightUnit") heightUnit: HeightUnit? = null, @retrofit2.http.Query("TrackingId") trackingId: kotlin.String? = null, @retrofit2.http.Query("IncludeCertifications") includeCertifications: kotlin.Boolean? = null, @retrofit2.http.Query("IncludePhotoTags") includePhotoTags: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeInterestCaption") includeInterestCaption: kotlin.Boolean? = null): Response<DynamicProfilePresentationGetResponse?>? 
}
