/*
 * Declares two suspend fetches: a PhotoDto list, which takes a refetchWhenEmpty flag, and transfer
 * decision factors, whose response is nullable.
 */
package com.app.swipe.piertopier.repos.piertopier

import com.aa.swipe.piertopier.network.dtos.PhotoDto
import com.aa.swipe.piertopier.network.dtos.TransferDecisionFactorsResponseDto

interface PiertopierPhotosRepository {
    suspend fun fetchPhotos(refetchWhenEmpty: Boolean): List<PhotoDto>
    suspend fun fetchTransferDecisionFactors(): TransferDecisionFactorsResponseDto?
}
