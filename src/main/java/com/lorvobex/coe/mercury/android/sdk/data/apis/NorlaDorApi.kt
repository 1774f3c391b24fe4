package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.BatchCreateAndSubmitNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.BatchSubmitNorlaDorResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.GetPromotionMetadataResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorResponseBody

import java.util.UUID

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The {norlaDorId} placeholder in the path is filled from the argument annotated with the
 * same name, so the two names must match. The identifier is typed as UUID, so only a well-formed
 * value can be passed. Promotion metadata is fetched with no arguments, and the three other calls
 * each take exactly one request body.
 */
internal interface NorlaDorApi {
    /**
     * GET mercury/me/profile_transfers/promotion_metadata
     * 
     * @return [Response<GetPromotionMetadataResponseBody>]
     */
    @GET("mercury/me/profile_transfers/promotion_metadata")
    suspend fun mercuryMeProfileTransfersPromotionMetadataGet(): Response<GetPromotionMetadataResponseBody>

    /**
     * POST mercury/profile_transfers/batch-submit
     * 
     * @return [Response<BatchSubmitNorlaDorResponseBody>]
     */
    @POST("mercury/profile_transfers/batch-submit")
    suspend fun mercuryProfileTransfersBatchSubmitPost(@Body batchCreateAndSubmitNorlaDorRequestBody: BatchCreateAndSubmitNorlaDorRequestBody): Response<BatchSubmitNorlaDorResponseBody>

    /**
     * POST mercury/profile_transfers
     * 
     * @return [Response<InitiateNorlaDorResponseBody>]
     */
    @POST("mercury/profile_transfers")
    suspend fun mercuryProfileTransfersPost(@Body initiateNorlaDorRequestBody: InitiateNorlaDorRequestBody): Response<InitiateNorlaDorResponseBody>

    /**
     * POST mercury/profile_transfers/{norlaDorId}
     * 
     * @param norlaDorId profile transfer identifier
     * @return [Response<SubmitNorlaDorResponseBody>]
     */
    @POST("mercury/profile_transfers/{norlaDorId}")
    suspend fun mercuryProfileTransfersNorlaDorIdPost(@Path("norlaDorId") norlaDorId: UUID, @Body submitNorlaDorRequestBody: SubmitNorlaDorRequestBody): Response<SubmitNorlaDorResponseBody>

}
