/*
 * Declares the Retrofit endpoint that loads a user's profile, with the user, height unit, tracking
 * id and optional extra sections chosen through query parameters.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.eepresentation._enum.HeightUnit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query


/**
 * UserId is optional here as well: a null userId is dropped from the query like every other null
 * argument, so nothing in this signature forces a user to be named.
 */
public interface PresentationDynamicprofileApi{

    /**
     * Nos permite cargar la información del perfil de un usuario.
     *
     * @return [DynamicProfilePresentationGetResponse]
     */
    @KotlinxSerializationApi
    @GET("/api/presentation/dynamicprofile")
    public suspend fun getPresentationDynamicprofile(@Query("UserId") userId: kotlin.String? = null, @Query("HeightUnit") heightUnit: HeightUnit? = null, @Query("TrackingId") trackingId: kotlin.String? = null, @Query("IncludeCertifications") includeCertifications: kotlin.Boolean? = null, @Query("IncludePhotoTags") includePhotoTags: kotlin.Boolean? = null, @Query("IncludeInterestCaption") includeInterestCaption: kotlin.Boolean? = null): Response<DynamicProfilePresentationGetResponse?>? 
}
