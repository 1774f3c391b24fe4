package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.BatchCreateAndSubmitNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.BatchSubmitNorlaDorResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.GetPromotionMetadataResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorResponseBody
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorResponseBody

import java.util.UUID

import nv.w_2

import rv.a_2
import rv.f_2
import rv.o_2
import rv.s_2

/**
 * The {norlaDorId} placeholder in the path is filled from the argument annotated with the
 * same name, so the two names must match. The identifier is typed as UUID, so only a well-formed
 * value can be passed. Promotion metadata is fetched with no arguments, and the three other calls
 * each take exactly one request body.
 */
interface NorlaDorApi {
    /**
     * GET mercury/me/profile_transfers/promotion_metadata
     * 
     * @return [w_2<GetPromotionMetadataResponseBody>]
     */
    @f_2("mercury/me/profile_transfers/promotion_metadata")
    suspend fun mercuryMeProfileTransfersPromotionMetadataGet(): w_2<GetPromotionMetadataResponseBody>

    /**
     * POST mercury/profile_transfers/batch-submit
     * 
     * @return [w_2<BatchSubmitNorlaDorResponseBody>]
     */
    @o_2("mercury/profile_transfers/batch-submit")
    suspend fun mercuryProfileTransfersBatchSubmitPost(@a_2 batchCreateAndSubmitNorlaDorRequestBody: BatchCreateAndSubmitNorlaDorRequestBody): w_2<BatchSubmitNorlaDorResponseBody>

    /**
     * POST mercury/profile_transfers
     * 
     * @return [w_2<InitiateNorlaDorResponseBody>]
     */
    @o_2("mercury/profile_transfers")
    suspend fun mercuryProfileTransfersPost(@a_2 initiateNorlaDorRequestBody: InitiateNorlaDorRequestBody): w_2<InitiateNorlaDorResponseBody>

    /**
     * POST mercury/profile_transfers/{norlaDorId}
     * 
     * @param norlaDorId profile transfer identifier
     * @return [w_2<SubmitNorlaDorResponseBody>]
     */
    @o_2("mercury/profile_transfers/{norlaDorId}")
    suspend fun mercuryProfileTransfersNorlaDorIdPost(@s_2("norlaDorId") norlaDorId: UUID, @a_2 submitNorlaDorRequestBody: SubmitNorlaDorRequestBody): w_2<SubmitNorlaDorResponseBody>

}
